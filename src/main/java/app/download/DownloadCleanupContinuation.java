/*
 * Error handler for a download flow that removes the target file before the error goes on. Each
 * invocation copies the caught throwable into a new instance bound to the same file, deletes that
 * file, and rethrows the original throwable unchanged.
 */
package app.download;

import java.io.File;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function3;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.allevan.toolkit.httpclient.OkHttpClientImpl$downloadFlow$4", f = "OkHttpClientImpl.kt", l = {}, m = "invokeSuspend")
public final class DownloadCleanupContinuation extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Throwable error;
    public final File file;

    public DownloadCleanupContinuation(File file, Continuation<? super DownloadCleanupContinuation> continuation) {
        super(3, (Continuation) continuation);
        this.file = file;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // The file is carried over from this instance; the second argument is the throwable and
        // the third the continuation, while the first is ignored.
        DownloadCleanupContinuation interceptor = new DownloadCleanupContinuation(this.file, (Continuation<? super DownloadCleanupContinuation>) p3);
        interceptor.error = (Throwable) p2;
        return interceptor.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);
        Throwable error = this.error;
        // Drop the partially written file before passing the error on
        this.file.delete();
        // The delete has to run before this throw, which ends the method; its boolean result is
        // not checked, so a missing file or a failed delete still ends in the original error.
        throw sneakyThrow(error);
    }

    /** Rethrows a checked throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
