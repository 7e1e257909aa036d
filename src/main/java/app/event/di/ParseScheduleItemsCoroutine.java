/*
 * Coroutine body that inserts a list of schedule items into the processor's update database
 * through its schedule DAO, in a single step with no suspension points. It reads
 * processor.updateDatabase when it runs, so ProcessCoroutine, or whatever else assigns that field,
 * must have built the database first; otherwise an uninitialized-property exception is thrown.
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

import schedule.ScheduleItemEntity;

@DebugMetadata(c = "com.allevan.event.RoomEventDataProcessor$parseScheduleItems$2", f = "RoomEventDataProcessor.kt", l = {}, m = "invokeSuspend")
public final class ParseScheduleItemsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RoomEventDataProcessor processor;
    // Inserted as one batch in the order given.
    public final List<ScheduleItemEntity> items;

    public ParseScheduleItemsCoroutine(RoomEventDataProcessor processor, List<ScheduleItemEntity> items, Continuation<? super ParseScheduleItemsCoroutine> item) {
        super(2, (Continuation) item);
        this.processor = processor;
        this.items = items;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> item) {
        // Each start gets a new instance holding the same processor and the same list reference.
        return (Continuation<Unit>) (Continuation) new ParseScheduleItemsCoroutine(processor, items, (Continuation) item);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds a fresh instance and runs it, resuming with Unit.
        return ((ParseScheduleItemsCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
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
        access.scheduleDao().insertAll(items);
        return Unit.INSTANCE;
    }
}
