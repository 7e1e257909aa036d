package app.download;

import java.io.IOException;

import base.Result;

import connection.Call;

import continuations.ContinuationWithType;
import continuations.SafeContinuation;

import helpers.AppContainer;

import http.Callback;
import http.Response;

import intrinsics.Intrinsics;

/**
 * Resumes the continuation with the response, or with a Result.Failure that wraps the IOException.
 */
public final class ContinuationCallback implements Callback {
    public final ContinuationWithType<Response> continuation;

    public ContinuationCallback(SafeContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        this.continuation.resume(response);
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        Intrinsics.checkNotNullParameter(call, "call");
        // The IOException is wrapped rather than thrown, so the suspended caller receives it as a
        // failed result.
        Result.Failure failure = AppContainer.createFailure(e);
        this.continuation.resume(failure);
    }
}
