/*
 * Error step for a request flow: each caught throwable gets a fresh instance that holds it and
 * immediately rethrows. HttpException subtypes pass through unchanged and anything else is wrapped
 * in NetworkException, so every error leaving this step is an HttpException.
 */
package app.download;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function3;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.allevan.toolkit.httpclient.OkHttpClientImpl$requestFlow$$inlined$mapErrorNotType$1", f = "OkHttpClientImpl.kt", l = {}, m = "invokeSuspend")
public final class RequestErrorMapper extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Throwable error;

    public RequestErrorMapper(Continuation continuation) {
        super(3, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // The second argument is the caught throwable and the third the continuation; the first is
        // unused, and a new instance per call keeps one call from overwriting another's error
        // field.
        RequestErrorMapper interceptor = new RequestErrorMapper((Continuation) p3);
        interceptor.error = (Throwable) p2;
        return interceptor.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);
        Throwable error = this.error;
        // Example: a SocketTimeoutException becomes NetworkException with it as cause, while a
        // StatusCodeException is rethrown as is, not wrapped twice.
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
