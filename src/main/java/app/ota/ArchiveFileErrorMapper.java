/*
 * Error handler for the archive download flow: given a collector, a throwable and a continuation,
 * it always ends by throwing, passing a ScheduleAdapter through unchanged and wrapping any other
 * throwable in ScheduleAdapter.Wrapper. The collector is never used and nothing is emitted.
 */
package app.ota;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import errors.ScheduleAdapter;

import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

@DebugMetadata(
   c = "com.allevan.core.content.ota.repository.RemoteOTARepository$getArchiveFile$$inlined$mapErrorNotType$1",
   f = "RemoteOTARepository.kt",
   l = {},
   m = "invokeSuspend"
)
public final class ArchiveFileErrorMapper extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    // Holds the throwable for one run; invoke sets it on a fresh instance before calling
    // invokeSuspend.
    public Throwable error;

    public ArchiveFileErrorMapper(Continuation completion) {
        super(3, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        FlowCollector collector = (FlowCollector) p1;

        Throwable error = (Throwable) p2;

        Continuation continuation_ = (Continuation) p3;

        // A fresh instance per call keeps the error off the shared instance that
        // RemoteOTARepository builds once per download.
        ArchiveFileErrorMapper wrapper = new ArchiveFileErrorMapper((Continuation) continuation_);
        wrapper.error = error;

        Unit unitValueObj =  Unit.INSTANCE;
        wrapper.invokeSuspend(unitValueObj);

        // invokeSuspend always throws, so this is never reached
        throw null;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            Throwable error = this.error;

            // A ScheduleAdapter passes through as is; any other error gets wrapped
            if (error instanceof ScheduleAdapter) {
                throw error;
            }

            throw new ScheduleAdapter.Wrapper(error);
        } catch (Throwable caught) {
            throw rethrow(caught);
        }
    }

    // The unchecked cast to the type parameter lets checked throwables leave methods that declare
    // none; it never returns normally.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
