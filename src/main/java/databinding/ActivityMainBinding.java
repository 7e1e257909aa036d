package databinding;

import android.view.View;

/**
 * The views of activity_main: the root, which is also the fragment container.
 */
public final class ActivityMainBinding {
    public final View root;
    public final View container;

    public ActivityMainBinding(View root, View container, int variant) {
        this.root = root;
        this.container = container;
    }
}
