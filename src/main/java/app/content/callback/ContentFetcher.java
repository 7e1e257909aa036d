package app.content.callback;

import com.allevan.core.content.manager.Content;

import qi.d_2;

/**
 * The result may come back through the continuation rather than as the returned object.
 */
public interface ContentFetcher {
    Object fetchContent(d_2<? super Content> continuation);
}
