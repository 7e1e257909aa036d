/*
 * Holds typed references to a timeline card's views, each looked up once by id under the root. The
 * card's code can then reach them as fields instead of searching on every update.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.essence.fest.R;
import com.google.android.material.textview.MaterialTextView;

/** The binding of a timeline card (timeline_schedule_item_view): its title, its times and its my-schedule icon. */
public final class TimelineScheduleItemViewBinding implements ViewBinding {
    public final View root;
    public final MaterialTextView title;
    public final MaterialTextView time;
    public final AppCompatImageView myScheduleIcon;

    /**
     * The constructor is private, so instances come only from bind.
     */
    private TimelineScheduleItemViewBinding(View root, MaterialTextView title, MaterialTextView time, AppCompatImageView myScheduleIcon) {
        this.root = root;
        this.title = title;
        this.time = time;
        this.myScheduleIcon = myScheduleIcon;
    }

    /**
     * Each field is whatever findViewById returns for its id under root, so an id absent from the
     * inflated layout leaves that field null.
     */
    public static TimelineScheduleItemViewBinding bind(View root) {
        return new TimelineScheduleItemViewBinding(root, root.findViewById(R.id.title), root.findViewById(R.id.time),
                root.findViewById(R.id.myScheduleIcon));
    }

    @Override
    public View getRoot() {
        // Returns the same view that bind received.
        return root;
    }
}
