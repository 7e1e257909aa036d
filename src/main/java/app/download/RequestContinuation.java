package app.download;

import continuations.ContinuationWithType;

import suspending.KotlinMetadata;
import suspending.SuspendContinuation;

@KotlinMetadata(className = "com.allevan.toolkit.httpclient.OkHttpClientImpl", fileName = "OkHttpClientImpl.kt", lineNumbers = 24, methodName = "request")
public final class RequestContinuation extends SuspendContinuation {
    public final OkHttpFetcher owner;
    public OkHttpFetcher client;
    public int label;
    public Object result;

    public RequestContinuation(OkHttpFetcher owner, ContinuationWithType<? super RequestContinuation> continuation) {
        super((ContinuationWithType) continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // This sets the sign bit and keeps the low bits. request is re-entered with null
        // arguments, so anything it needs to continue must live in this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.request(null, null, this);
    }
}
