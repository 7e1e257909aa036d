package pages;

import jsondata.JsonSerializable;

/**
 * Self-typed, so serialization works on the concrete page type.
 */
public interface UrlPage<T extends UrlPage<T>> extends JsonSerializable<T> {
    String getUrl();
}
