package app.download;

import java.io.File;

import base.UnitValue;

import continuations.ContinuationWithType;

import coroutineintrinsics.CoroutineSingletons;

import functions.Function3;

import helpers.AppContainer;

import suspending.KotlinMetadata;
import suspending.SuspendLambda;

@KotlinMetadata(className = "com.allevan.toolkit.httpclient.OkHttpClientImpl$downloadFlow$4", fileName = "OkHttpClientImpl.kt", lineNumbers = {}, methodName = "invokeSuspend")
public final class DownloadCleanupContinuation extends SuspendLambda implements Function3 {
    public Throwable error;
    public final File file;

    public DownloadCleanupContinuation(File file, ContinuationWithType<? super DownloadCleanupContinuation> continuation) {
        super(3, (ContinuationWithType) continuation);
        this.file = file;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // The file is carried into every new instance, so cleanup always targets the same
        // download.
        DownloadCleanupContinuation interceptor = new DownloadCleanupContinuation(this.file, (ContinuationWithType<? super DownloadCleanupContinuation>) p3);
        interceptor.error = (Throwable) p2;
        return interceptor.invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppContainer.throwOnFailure(object);
        Throwable error = this.error;
        // Drop the partially written file before passing the error on
        this.file.delete();
        // The result of delete is ignored, so the error is rethrown even when the file could not
        // be removed.
        throw sneakyThrow(error);
    }

    /** Rethrows a checked throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
