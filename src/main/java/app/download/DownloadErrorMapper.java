package app.download;

import base.UnitValue;

import continuations.ContinuationWithType;

import coroutineintrinsics.CoroutineSingletons;

import functions.Function3;

import helpers.AppContainer;

import suspending.KotlinMetadata;
import suspending.SuspendLambda;

@KotlinMetadata(className = "com.allevan.toolkit.httpclient.OkHttpClientImpl$downloadFlow$$inlined$mapErrorNotType$1", fileName = "OkHttpClientImpl.kt", lineNumbers = {}, methodName = "invokeSuspend")
public final class DownloadErrorMapper extends SuspendLambda implements Function3 {
    public Throwable error;

    public DownloadErrorMapper(ContinuationWithType continuation) {
        super(3, (ContinuationWithType) continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Each call makes a fresh instance bound to the given continuation; p2 is the caught error
        // and p1 is unused.
        DownloadErrorMapper interceptor = new DownloadErrorMapper((ContinuationWithType) p3);
        interceptor.error = (Throwable) p2;
        return interceptor.invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before any mapping.
        AppContainer.throwOnFailure(object);
        Throwable error = this.error;
        if (error instanceof HttpException) {
            throw sneakyThrow(error);
        }
        throw sneakyThrow(new HttpException.NetworkException(error));
    }

    /** Rethrows a checked throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
