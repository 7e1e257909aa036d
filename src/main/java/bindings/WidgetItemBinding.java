package bindings;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** The views of a links-collection row (links_collection_item_layout): its icon button and its label. */
public final class WidgetItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final View buttonView;
    public final View labelView;

    public WidgetItemBinding(ConstraintLayout root, View buttonView, View labelView, int variant) {
        this.root = root;
        this.buttonView = buttonView;
        this.labelView = labelView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
