/*
 * Inflates the onboarding_main_card_fragment layout and looks up its full-screen image, toolbar,
 * card container, dots indicator, title, text and two action buttons once, holding them in public
 * final fields. The constructor is private, so inflate is the only entry point. inflate passes no
 * parent and does not attach, so the tree stays detached until its root, returned by getRoot, is
 * added somewhere. Each field then refers to a view of that same tree.
 */
package com.allevan.interfacekit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.allevan.interfacekit.ui.views.DotsIndicatorView;
import com.allevan.interfacekit.ui.views.navigationcontrols.KibaToolbar;
import com.essence.fest.R;

/** The views of the onboarding's main card page (onboarding_main_card_fragment). */
public final class OnboardingMainCardFragmentBinding implements ViewBinding {
    public final View root;
    public final ImageView onboardingMainCardImageFullScreen;
    public final KibaToolbar onboardingToolbar;
    public final LinearLayout onboardingMainCardContainer;
    public final DotsIndicatorView onboardingMainCardDotsIndicatorView;
    public final TextView onboardingMainCardTitle;
    public final TextView onboardingMainCardText;
    public final Button onboardingMainCardPrimaryActionButton;
    public final Button onboardingMainCardSecondaryActionButton;

    /**
     * Lookups run once, under root only. An id the layout lacks leaves its field null. A view
     * whose type differs from its field's type throws ClassCastException at the assignment.
     */
    private OnboardingMainCardFragmentBinding(View root) {
        this.root = root;
        onboardingMainCardImageFullScreen = root.findViewById(R.id.onboardingMainCardImageFullScreen);
        onboardingToolbar = root.findViewById(R.id.onboardingToolbar);
        onboardingMainCardContainer = root.findViewById(R.id.onboardingMainCardContainer);
        onboardingMainCardDotsIndicatorView = root.findViewById(R.id.onboardingMainCardDotsIndicatorView);
        onboardingMainCardTitle = root.findViewById(R.id.onboardingMainCardTitle);
        onboardingMainCardText = root.findViewById(R.id.onboardingMainCardText);
        onboardingMainCardPrimaryActionButton = root.findViewById(R.id.onboardingMainCardPrimaryActionButton);
        onboardingMainCardSecondaryActionButton = root.findViewById(R.id.onboardingMainCardSecondaryActionButton);
    }

    public static OnboardingMainCardFragmentBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false makes inflate return the layout's own root view.
        return new OnboardingMainCardFragmentBinding(inflater.inflate(R.layout.onboarding_main_card_fragment, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
