/*
 * Bridges an OkHttp asynchronous call to a suspended coroutine: whichever callback OkHttp invokes
 * resumes the stored continuation, with the Response as a success value or the IOException as a
 * failure result.
 */
package app.download;

import java.io.IOException;

import kotlin.Result;

import okhttp3.Call;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;

import kotlin.ResultKt;

import okhttp3.Callback;
import okhttp3.Response;

import kotlin.jvm.internal.Intrinsics;

public final class ContinuationCallback implements Callback {
    public final Continuation<Response> continuation;

    public ContinuationCallback(SafeContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        this.continuation.resumeWith(response);
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        Intrinsics.checkNotNullParameter(call, "call");
        // Wrapping the IOException in a failure result makes the suspended caller see it thrown at
        // the point where it resumes.
        Result.Failure failure = (Result.Failure) ResultKt.createFailure(e);
        this.continuation.resumeWith(failure);
    }
}
