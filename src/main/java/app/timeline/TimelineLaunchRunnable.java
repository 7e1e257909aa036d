/*
 * Starts the scroll reset after layout. TimelineLayoutRunnable adds it as a one-shot pre-draw
 * listener once every row is built. run launches TimelineScrollResetCoroutine on the timeline's
 * lifecycle scope, and throws instead if that scope was never assigned.
 */
package app.timeline;

import androidx.lifecycle.LifecycleCoroutineScope;

import com.allevan.event.scheduleItem.ui.timeline.TimelineView;

import di.AppContainer;
import kotlin.jvm.internal.Intrinsics;

public final class TimelineLaunchRunnable implements Runnable {
    public final TimelineView timelineView;

    public TimelineLaunchRunnable(TimelineView view, TimelineView timelineView) {
        this.timelineView = timelineView;
    }

    @Override
    public final void run() {
        TimelineView timelineView = this.timelineView;
        LifecycleCoroutineScope lifecycleScope = timelineView.lifecycleScope;
        if (lifecycleScope != null) {
            kotlinx.coroutines.BuildersKt.launch(lifecycleScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new TimelineScrollResetCoroutine(timelineView, null));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("lifecycleScope");
            throw null;
        }
    }
}
