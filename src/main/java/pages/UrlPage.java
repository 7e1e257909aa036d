/*
 * Configuration type for pages that expose a URL through getUrl.
 */
package pages;

import app.model.Configuration;

public interface UrlPage<T extends UrlPage<T>> extends Configuration<T> {
    String getUrl();
}
