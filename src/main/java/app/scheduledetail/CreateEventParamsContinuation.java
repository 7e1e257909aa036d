/*
 * Saved state for a suspending call to ScheduleItemDetailFragment.createEventParams. It keeps two
 * maps, the last resumed result and a label. When resumed it stores the result, sets the sign bit
 * of label, and calls createEventParams again with the owner and itself.
 */
package app.scheduledetail;

import java.util.LinkedHashMap;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.allevan.event.scheduleItem.ui.scheduledetail.ScheduleItemDetailFragment", f = "ScheduleItemDetailFragment.kt", l = 98, m = "createEventParams")
public final class CreateEventParamsContinuation extends ContinuationImpl {
    public LinkedHashMap paramsMap;
    public LinkedHashMap resultMap;
    public Object result;
    public int label;
    /**
     * Fragment passed back into createEventParams on each resumption.
     */
    public final ScheduleItemDetailFragment owner;

    public CreateEventParamsContinuation(ScheduleItemDetailFragment owner, Continuation<? super CreateEventParamsContinuation> completion) {
        super((Continuation) completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stored before re-entry so createEventParams can read the resumed value from this object.
        this.result = result;
        // Sign bit marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return ScheduleItemDetailFragment.createEventParams(owner, this);
    }
}
