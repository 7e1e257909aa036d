/*
 * Inflates main_activity and keeps its icon and placeholder view. The layout's root must be a
 * FrameLayout, since otherwise the cast throws.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.essence.fest.R;

/**
 * The views of main_activity, the loading overlay shown until the root layout is set.
 */
public final class MainActivityBinding {
    public final FrameLayout root;
    public final ImageView brandedIcon;
    public final View placeholderView;

    private MainActivityBinding(FrameLayout root) {
        this.root = root;
        this.brandedIcon = root.findViewById(R.id.brandedIcon);
        this.placeholderView = root.findViewById(R.id.placeholderView);
    }

    public static MainActivityBinding inflate(LayoutInflater inflater) {
        // The root is inflated without a parent and stays detached until the activity sets it as
        // its content.
        return new MainActivityBinding((FrameLayout) inflater.inflate(R.layout.main_activity, null, false));
    }
}
