/*
 * Holds the state of a suspended OkHttpFetcher.request call: when resumed, it stores the resumed
 * value, flags label, and calls request again with itself as the continuation.
 */
package app.download;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@DebugMetadata(c = "com.allevan.toolkit.httpclient.OkHttpClientImpl", f = "OkHttpClientImpl.kt", l = 24, m = "request")
public final class RequestContinuation extends ContinuationImpl {
    public final OkHttpFetcher owner;
    public OkHttpFetcher client;
    public int label;
    public Object result;

    public RequestContinuation(OkHttpFetcher owner, Continuation<? super RequestContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // OR-ing with Integer.MIN_VALUE sets only the highest bit of label and leaves its lower
        // bits as they were.
        this.label |= Integer.MIN_VALUE;
        return this.owner.request(null, null, this);
    }
}
