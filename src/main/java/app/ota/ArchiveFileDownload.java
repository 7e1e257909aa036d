/*
 * Download step for one OTA content item: given a URL string, it builds a request, picks the
 * storage directory for the content's id and returns the HttpClient download flow for that
 * request, directory and timeout. create makes a copy carrying the same repository, content and
 * timeout and stores the URL in input; invoke then runs that copy at once, so each call works on
 * its own instance.
 */
package app.ota;

import com.allevan.core.content.ota.OTAContent;

import app.download.HttpClient;
import app.download.UrlRequest;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import internals.NullChecks;

import java.io.File;
import java.net.URL;
import java.time.Duration;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

@DebugMetadata(
   c = "com.allevan.core.content.ota.repository.RemoteOTARepository$getArchiveFile$2",
   f = "RemoteOTARepository.kt",
   l = {},
   m = "invokeSuspend"
)
public final class ArchiveFileDownload extends SuspendLambda implements Function2<Object, Object, Object> {

    // The URL string stored by create; it is cast to String on each run.
    public Object input;

    public final RemoteOTARepository repository;

    public final OTAContent content;

    public final Duration timeout;

    public ArchiveFileDownload(RemoteOTARepository repository, OTAContent content, Duration timeout, Continuation<? super ArchiveFileDownload> completion) {
        super(2, (Continuation) completion);
        this.repository = repository;
        this.content = content;
        this.timeout = timeout;
    }

    @Override
    public final Continuation<Unit> create(Object p1, Continuation<?> completion){
        ArchiveFileDownload it = new ArchiveFileDownload(repository, content, timeout, (Continuation) completion);
        it.input = p1;
        return (Continuation<Unit>) (Continuation) it;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a String, or the cast throws ClassCastException before any work is done.
        return ((ArchiveFileDownload) (Object) create((String) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

            ResultKt.throwOnFailure(result);
            String url = (String) this.input;

            HttpClient httpClient = this.repository.api;
            // A malformed URL throws MalformedURLException here, which leaves through rethrow
            // unchanged.
            URL url_ = new URL(url);
            String id_ = this.content.id;
            // The directory comes from the repository's storage, keyed by the content id.
            File downloadDirectory = this.repository.storage.directoryFor(id_);

            NullChecks.checkParameter(httpClient, "<this>");
            NullChecks.checkParameter(downloadDirectory, "downloadDirectory");

            // Only the URL is set on the builder, so every other request setting keeps the
            // builder's default.
            UrlRequest.Builder builder = new UrlRequest.Builder();
            builder.url=url_;
            UrlRequest urlRequest = builder.build();

            Duration timeout = this.timeout;
            return ((HttpClient) (Object) httpClient).downloadFlow(urlRequest, downloadDirectory, timeout);
        } catch (Throwable caught) {
            throw rethrow(caught);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
