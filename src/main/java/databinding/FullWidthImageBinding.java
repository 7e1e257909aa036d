package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/** The views of the full-width image widget (full_width_widget): the widget and its image. */
public final class FullWidthImageBinding implements ViewBinding {
    public final View root;
    public final AppCompatImageView fullWidthImageView;

    public FullWidthImageBinding(View root, AppCompatImageView fullWidthImageView) {
        this.root = root;
        this.fullWidthImageView = fullWidthImageView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
