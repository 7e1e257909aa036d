/*
 * Inflates the badge sheet layout and looks up its six views once, so callers reach them through
 * fields instead of repeated lookups; inflate is the only way to build one.
 */
package sheet;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.essence.fest.R;

/** The views of a badge's bottom sheet (badge_sheet): the icon behind the header with the badge's title and text. */
public final class BottomSheetBinding {
    public final FrameLayout root;
    public final ImageView icon;
    public final View header;
    public final TextView title;
    public final TextView text;
    public final Button closeButton;

    /**
     * Each lookup runs once here; an id that is absent from the layout leaves its field null.
     */
    private BottomSheetBinding(FrameLayout root) {
        this.root = root;
        icon = root.findViewById(R.id.badgeSheetIcon);
        header = root.findViewById(R.id.badgeSheetHeader);
        title = root.findViewById(R.id.badgeSheetTitle);
        text = root.findViewById(R.id.badgeSheetText);
        closeButton = root.findViewById(R.id.badgeSheetClose);
    }

    public static BottomSheetBinding inflate(LayoutInflater inflater) {
        // No parent and attachToRoot false: the root comes back detached for the caller to place,
        // and the layout's root must be a FrameLayout or the cast throws.
        return new BottomSheetBinding((FrameLayout) inflater.inflate(R.layout.badge_sheet, null, false));
    }
}
