/*
 * Two timeline actions in one Runnable, chosen by kind. Kind 0 passes the current scrollOffset to
 * every registered scroll listener, such as the stage headers that TimelineLayoutRunnable adds.
 * Any other kind asks TimelineView.Companion to scroll to the current time.
 */
package app.timeline;

import com.allevan.event.scheduleItem.ui.timeline.TimelineView;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class TimelineRunnable implements Runnable {
    public final int kind;
    public final TimelineView timelineView;

    public TimelineRunnable(TimelineView timelineView, int i) {
        this.kind = i;
        this.timelineView = timelineView;
    }

    @Override
    public final void run() {
        int i = this.kind;
        TimelineView timelineView = this.timelineView;
        switch (i) {
            case 0:
                int value = TimelineView.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(timelineView, "this$0");
                for (TimelineView.ScrollListener scrollListener : (ArrayList<TimelineView.ScrollListener>) timelineView.scrollListeners) {
                    scrollListener.onScrolled(timelineView.scrollOffset);
                }
                return;
            default:
                TimelineView.Companion.scrollToNow(timelineView);
                return;
        }
    }
}
