/*
 * Failure hook for the archive download: it logs the throwable at error level together with the
 * OTA content, then throws the same throwable again, so logging never swallows a failure. invoke
 * builds a fresh instance holding the throwable and runs it at once; the collector argument is
 * never used.
 */
package app.ota;

import com.allevan.core.content.ota.OTAContent;

import common.CommonExtensions;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

@DebugMetadata(
   c = "com.allevan.core.content.ota.repository.RemoteOTARepository$getArchiveFile$5",
   f = "RemoteOTARepository.kt",
   l = {},
   m = "invokeSuspend"
)
public final class ArchiveDownloadFailureLogger extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    // Set only by invoke on the fresh instance, before invokeSuspend runs.
    public Throwable error;

    public final RemoteOTARepository repository;

    public final OTAContent content;

    public ArchiveDownloadFailureLogger(RemoteOTARepository repository, OTAContent content, Continuation<? super ArchiveDownloadFailureLogger> completion) {
        super(3, (Continuation) completion);
        this.repository = repository;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        FlowCollector collector = (FlowCollector) p1;

        Throwable throwable = (Throwable) p2;

        Continuation continuation_ = (Continuation) p3;

        // The copy keeps the same repository and content, so the log line names the item this hook
        // was built for.
        ArchiveDownloadFailureLogger downloadFailureLogger = new ArchiveDownloadFailureLogger(this.repository, this.content, (Continuation) continuation_);
        downloadFailureLogger.error = throwable;

        Unit unitValueObj = Unit.INSTANCE;
        downloadFailureLogger.invokeSuspend(unitValueObj);

        // invokeSuspend always rethrows the error, so this is never reached
        throw null;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            Throwable error = this.error;

            CommonExtensions.logError(this.repository.logger, "Failed to download OTA Content: " + this.content, error, new Object[0], 2);
            // Throwing the original object keeps its type and stack for handlers further out.
            throw error;
        } catch (Throwable caught) {
            throw rethrow(caught);
        }
    }

    // Lets a checked throwable escape invokeSuspend, which declares no checked exceptions.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
