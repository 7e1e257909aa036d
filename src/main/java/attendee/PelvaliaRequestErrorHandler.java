/*
 * Each call of invoke builds a fresh instance holding the url, the service and the caught
 * throwable, then runs invokeSuspend at once. That method looks for an HTTP status code on the
 * throwable and acts on it before completing with Unit.
 */
package attendee;

import kotlin.Unit;

import di.AppContainer;
import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function3;

import logging.Logger;


import app.download.HttpException;

/**
 * Handles a failed Pelvalia request: logs it and clears the network state on 401 or 403; the error is
 * not rethrown.
 */
@DebugMetadata(c = "com.allevan.pelvalia.services.attendee.ConcreteAttendeeService$safePelvaliaRequest$1", f = "ConcreteAttendeeService.kt", l = {}, m = "invokeSuspend")
public final class PelvaliaRequestErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Throwable throwable;
    public final String url;
    public final ConcreteAttendeeService service;

    public PelvaliaRequestErrorHandler(String url, ConcreteAttendeeService service,
            Continuation<? super PelvaliaRequestErrorHandler> continuation) {
        super(3, (Continuation) continuation);
        this.url = url;
        this.service = service;
    }

    @Override
    public final Object invoke(Object collector, Object error, Object continuation) {
        // The collector argument is ignored; only the error and the continuation are used, and the
        // error must be a Throwable or the cast fails.
        PelvaliaRequestErrorHandler handler = new PelvaliaRequestErrorHandler(url, service, (Continuation) continuation);
        handler.throwable = (Throwable) error;
        return handler.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result carries a failure, before the error is handled.
        ResultKt.throwOnFailure(result);
        Throwable error = this.throwable;
        Logger logWriter = AppContainer.get().logger();
        Logger.log(logWriter, "Pelvalia url failed " + url, error, new Object[0], 2);
        HttpException.StatusCodeException statusError =
                error instanceof HttpException.StatusCodeException ? (HttpException.StatusCodeException) error : null;
        // Only a HttpException.StatusCodeException yields a code; any other throwable, and any
        // status other than 401 or 403 (404, for example), is only logged.
        Integer statusCode = statusError != null ? Integer.valueOf(statusError.statusCode) : null;
        // Forbidden or unauthorized responses clear the network state.
        if (statusCode != null && statusCode.intValue() == 403 || statusCode != null && statusCode.intValue() == 401) {
            service.networkFactory.clear();
        }
        return Unit.INSTANCE;
    }
}
