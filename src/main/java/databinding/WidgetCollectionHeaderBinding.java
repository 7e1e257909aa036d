package databinding;

import android.view.View;

import com.google.android.material.imageview.ShapeableImageView;

/** The views of a widget collection's header (widget_collection_header): the header and its image. */
public final class WidgetCollectionHeaderBinding {
    public final View root;
    public final ShapeableImageView widgetCollectionHeaderImageView;

    public WidgetCollectionHeaderBinding(View root, ShapeableImageView widgetCollectionHeaderImageView) {
        this.root = root;
        this.widgetCollectionHeaderImageView = widgetCollectionHeaderImageView;
    }
}
