/*
 * Coroutine body that builds a Room database named updateDB and stores it on the processor. It
 * then imports performers, performer groups, schedule items and time slots from dataDir, copies
 * the database file to outputDir as event-database, deletes the working database and logs the item
 * count. The processor's updateDatabase field is shared with ParseScheduleItemsCoroutine and
 * ParseTimeSlotsCoroutine, which read it when they run, so it is assigned before any import. On an
 * import failure, e() is still called on the database and the error is rethrown, skipping the copy
 * and the delete.
 */
package app.event.di;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;

import di.AppContainer;

import com.allevan.event.dao.EventDatabase;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import logging.Logger;

import text.MessageFormatter;

@DebugMetadata(c = "com.allevan.event.RoomEventDataProcessor$process$2", f = "RoomEventDataProcessor.kt", l = {}, m = "invokeSuspend")
public final class ProcessCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RoomEventDataProcessor processor;
    public final File dataDir;
    public final File outputDir;

    public ProcessCoroutine(RoomEventDataProcessor processor, File dataDir, File outputDir, Continuation<? super ProcessCoroutine> item) {
        super(2, (Continuation) item);
        this.processor = processor;
        this.dataDir = dataDir;
        this.outputDir = outputDir;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> item) {
        File dataDir = this.dataDir;
        File outputDir = this.outputDir;
        return (Continuation<Unit>) (Continuation) new ProcessCoroutine(processor, dataDir, outputDir, (Continuation) item);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ProcessCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object item) {
        File dataDir = this.dataDir;
        // Fails fast on a failed resume, before any database is opened.
        kotlin.ResultKt.throwOnFailure(item);
        RoomEventDataProcessor processor = this.processor;
        // The name updateDB is reused below to find the database file and to delete it, so all
        // three uses must agree.
        RoomDatabase.Builder builder = Room.databaseBuilder(processor.context, EventDatabase.class, "updateDB");
        Migration[] migrations = new Migration[1];
        // Only this one migration is registered; Room applies it when an existing updateDB has an
        // older schema version that it covers.
        migrations[0] = EventDatabase.Companion.getMIGRATION_2_3();
        builder.addMigrations(migrations);
        (processor.updateDatabase = (EventDatabase) builder.build()).clearAllTables();
        // total number of imported items
        int i;
        // Each import returns a count, and they run in the order performers, groups, schedule
        // items, time slots; for example, 10 + 2 + 40 + 60 gives 112.
        try {
            i = RoomEventDataProcessor.importPerformers(processor, dataDir) + 0
                    + RoomEventDataProcessor.importPerformerGroups(processor, dataDir)
                    + RoomEventDataProcessor.importScheduleItems(processor, dataDir)
                    + RoomEventDataProcessor.importTimeSlots(processor, dataDir);
            new File(dataDir, "performers.json");
            new File(dataDir, "performersGroups.json");
        } catch (Throwable e) {
            // The failure path also calls e() on the database before rethrowing, and the copy and
            // delete below are skipped.
            RoomDatabase database2 = processor.updateDatabase;
            if (database2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("updateDatabase");
                throw null;
            }
            database2.close();
            throw e;
        }
        RoomDatabase database3 = processor.updateDatabase;
        if (database3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("updateDatabase");
            throw null;
        }
        // e() runs before the file is copied, as it does on the failure path.
        database3.close();
        Context context = processor.context;
        // Room keeps the named database under the context's database path, so this locates the
        // file just written.
        File databaseFile = context.getDatabasePath("updateDB");
        Intrinsics.checkNotNullExpressionValue(databaseFile, "databaseFile");
        // The target is outputDir/event-database; the working database is deleted only after this
        // call returns.
        wi.i_2.B0(databaseFile, new File(outputDir, "event-database"), true);
        // Because updateDB is removed here, the next run starts from a newly created database.
        context.deleteDatabase("updateDB");
        // With the example above, the message reads "New database successfully processed with 112
        // items."
        String format = MessageFormatter.format("New database successfully processed with ", i, " items.");
        Logger.info(AppContainer.get().getLogger(), format, new Object[0]);
        return Unit.INSTANCE;
    }
}
