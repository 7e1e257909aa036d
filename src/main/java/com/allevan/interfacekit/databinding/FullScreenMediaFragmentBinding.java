/*
 * Inflates the full_screen_media_fragment layout, detached from any parent, and looks up the image
 * view and the back and close buttons once. It keeps them in public final fields for whoever holds
 * the binding.
 */
package com.allevan.interfacekit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.essence.fest.R;

/** The views of the full-screen media screen (full_screen_media_fragment). */
public final class FullScreenMediaFragmentBinding implements ViewBinding {
    public final View root;
    public final ImageView imageFullScreen;
    public final Button navigateBackButton;
    public final Button navigateCloseButton;

    /**
     * An id missing from the layout leaves its field null. A view of another type than its field
     * throws ClassCastException.
     */
    private FullScreenMediaFragmentBinding(View root) {
        this.root = root;
        imageFullScreen = root.findViewById(R.id.imageFullScreen);
        navigateBackButton = root.findViewById(R.id.navigateBackButton);
        navigateCloseButton = root.findViewById(R.id.navigateCloseButton);
    }

    public static FullScreenMediaFragmentBinding inflate(LayoutInflater inflater) {
        return new FullScreenMediaFragmentBinding(inflater.inflate(R.layout.full_screen_media_fragment, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
