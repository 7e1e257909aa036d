/*
 * Coroutine body that inserts a list of time slots into the processor's update database through
 * its session DAO, in one step with no suspension points. It reads processor.updateDatabase when
 * it runs, so that database must already be built, as ProcessCoroutine does; otherwise an
 * uninitialized-property exception is thrown.
 */
package app.event.di;

import kotlin.ResultKt;

import com.allevan.event.dao.EventDatabase;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import timeslot.TimeSlotEntity;

@DebugMetadata(c = "com.allevan.event.RoomEventDataProcessor$parseTimeSlots$2", f = "RoomEventDataProcessor.kt", l = {}, m = "invokeSuspend")
public final class ParseTimeSlotsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RoomEventDataProcessor processor;
    // Inserted as one batch in the order given.
    public final List<TimeSlotEntity> slots;

    public ParseTimeSlotsCoroutine(RoomEventDataProcessor processor, List<TimeSlotEntity> slots, Continuation<? super ParseTimeSlotsCoroutine> item) {
        super(2, (Continuation) item);
        this.processor = processor;
        this.slots = slots;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> item) {
        // Each start gets a new instance holding the same processor and the same list reference.
        return (Continuation<Unit>) (Continuation) new ParseTimeSlotsCoroutine(processor, slots, (Continuation) item);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds a fresh instance and runs it, resuming with Unit.
        return ((ParseTimeSlotsCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object item) {
        // Rethrows if the coroutine resumed with a failure, before any database work starts.
        ResultKt.throwOnFailure(item);
        EventDatabase access = processor.updateDatabase;
        // A null field means the database was never built; Kotlin's lateinit error is raised, and
        // the throw null after it is unreachable.
        if (access == null) {
            Intrinsics.throwUninitializedPropertyAccessException("updateDatabase");
            throw null;
        }
        access.sessionDao().insert(slots);
        return Unit.INSTANCE;
    }
}
