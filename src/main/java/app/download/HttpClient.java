/*
 * Contract for sending a UrlRequest with a timeout: as a suspending call returning the body bytes,
 * as a Flow, or as a Flow that downloads into a File.
 */
package app.download;

import java.io.File;
import java.io.Serializable;
import java.time.Duration;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface HttpClient {

    Object request(UrlRequest request, Duration timeout, Continuation<? super byte[]> continuation);

    Flow requestFlow(UrlRequest request, Duration timeout);

    Flow downloadFlow(UrlRequest request, File file, Duration timeout);
}
