/*
 * Keeps the state of the suspending TimelineItemView.setup across a suspension. The fields hold
 * setup's arguments and locals while it waits. On resume, invokeSuspend records the result and
 * calls setup again with null arguments and this object, so setup must take its inputs from these
 * fields rather than from its parameters.
 */
package app.timeline;

import com.allevan.event.scheduleItem.data.MyScheduleEditingInfo;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import timezone.TimezoneProvider;

@DebugMetadata(c = "com.allevan.event.scheduleItem.ui.timeline.TimelineScheduleItemView", f = "TimelineScheduleItemView.kt", l = {62}, m = "setup")
public final class SetupContinuation extends ContinuationImpl {
    public final TimelineItemView view;
    public Object savedValue;
    public int resumeLabel;
    public TimelineItemView pendingView;
    public EventData pendingEvent;
    public TimezoneProvider timezoneProvider;
    public Function1 onUpdate;
    public Function1 onComplete;
    public MyScheduleEditingInfo scheduleInfo;
    public CoroutineScope dataSource;

    public SetupContinuation(TimelineItemView timelineItemView, Continuation<? super SetupContinuation> continuation) {
        super((Continuation) continuation);
        this.view = timelineItemView;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.savedValue = obj;
        // Setting the sign bit lets setup recognise this object as its own resumed state and
        // continue from resumeLabel instead of starting a fresh run.
        this.resumeLabel |= Integer.MIN_VALUE;
        return this.view.setup(null, null, null, null, null, null, this);
    }
}
