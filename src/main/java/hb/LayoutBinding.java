/*
 * A view binding that only stores the views it is given: two ConstraintLayout references, the
 * image and label views, and an int kind. getRoot hands back root, so ViewBinding callers such as
 * adapters inflating this cell receive root rather than rootView.
 */
package hb;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** The binding of an image-collection cell (image_collection_item_layout): its image and label. */
public final class LayoutBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final View imageCollectionItemImage;
    public final View imageCollectionItemLabel;
    public final ConstraintLayout rootView;
    public final int kind;

    public LayoutBinding(ConstraintLayout root, View imageCollectionItemImage, View imageCollectionItemLabel, ConstraintLayout rootView, int kind) {
        this.root = root;
        this.imageCollectionItemImage = imageCollectionItemImage;
        this.imageCollectionItemLabel = imageCollectionItemLabel;
        this.rootView = rootView;
        this.kind = kind;
    }

    /**
     * Neither rootView nor kind is read within this class; both are kept exactly as the
     * constructor received them.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
