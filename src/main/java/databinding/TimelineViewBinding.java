/*
 * Holds the timeline's views as the caller passes them in, already looked up. Several views are
 * stored twice under a second name, so code using either name reaches the same instance.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.allevan.event.scheduleItem.ui.timeline.HScrollView;
import com.allevan.event.scheduleItem.ui.timeline.VScrollView;

/**
 * The binding of timeline_view. The layout code names some views by their part: the hour labels and the
 * now-indicator's head are in the hour header (hourTimeline), the hour lines and the now anchor in the
 * scrolled container, under the header's divider.
 */
public final class TimelineViewBinding implements ViewBinding {
    public final View root;
    public final View backgroundPanelFuture;
    public final View backgroundPanelPast;
    public final HScrollView hScroll;
    public final ConstraintLayout hourTimeline;
    public final Guideline minimumHeightGuideline;
    public final ConstraintLayout scrollContainer;
    public final View timelineHourlineSeparator;
    public final VScrollView vScroll;
    public final ConstraintLayout vScrollContainer;
    public final LinearLayout verticalLinearContainer;

    /**
     * These are aliases. hourLabels and primaryLayout are hourTimeline, hourLines and
     * secondaryLayout are scrollContainer, and divider is timelineHourlineSeparator. Each pair
     * holds the same object, not a copy, so a change made through one name shows through the
     * other.
     */
    public final ConstraintLayout hourLabels;
    public final ConstraintLayout hourLines;
    public final View divider;
    public final ConstraintLayout primaryLayout;
    public final ConstraintLayout secondaryLayout;
    public final HScrollView horizontalScrollView;
    public final VScrollView verticalScrollView;

    /**
     * Takes every view ready-made and checks none of them for null, so a view passed as null stays
     * null under both of its names.
     */
    public TimelineViewBinding(View root, View backgroundPanelFuture, View backgroundPanelPast, HScrollView hScroll,
            ConstraintLayout hourTimeline, Guideline minimumHeightGuideline, ConstraintLayout scrollContainer,
            View timelineHourlineSeparator, VScrollView vScroll, ConstraintLayout vScrollContainer,
            LinearLayout verticalLinearContainer) {
        this.root = root;
        this.backgroundPanelFuture = backgroundPanelFuture;
        this.backgroundPanelPast = backgroundPanelPast;
        this.hScroll = hScroll;
        this.hourTimeline = hourTimeline;
        this.minimumHeightGuideline = minimumHeightGuideline;
        this.scrollContainer = scrollContainer;
        this.timelineHourlineSeparator = timelineHourlineSeparator;
        this.vScroll = vScroll;
        this.vScrollContainer = vScrollContainer;
        this.verticalLinearContainer = verticalLinearContainer;
        // The alias assignments read the parameters, not the fields, so their place after the main
        // assignments does not matter.
        this.hourLabels = hourTimeline;
        this.hourLines = scrollContainer;
        this.divider = timelineHourlineSeparator;
        this.primaryLayout = hourTimeline;
        this.secondaryLayout = scrollContainer;
        // horizontalScrollView and verticalScrollView are hScroll and vScroll under longer names.
        this.horizontalScrollView = hScroll;
        this.verticalScrollView = vScroll;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
