package binding;

import android.view.View;

/** The views of a badge card (badges_item): the card, its icon and its title. */
public final class BadgeItemBinding {
    public final View root;
    public final View imageView;
    public final View textView;

    public BadgeItemBinding(View root, View imageView, View textView, int variant) {
        this.root = root;
        this.imageView = imageView;
        this.textView = textView;
    }
}
