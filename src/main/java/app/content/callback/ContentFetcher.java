/*
 * Suspending fetch of a Content, called with a Kotlin Continuation that receives the result.
 */
package app.content.callback;

import com.allevan.core.content.manager.Content;

import kotlin.coroutines.Continuation;

public interface ContentFetcher {
    Object fetchContent(Continuation<? super Content> continuation);
}
