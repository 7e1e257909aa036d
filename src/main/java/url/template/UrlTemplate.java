/*
 * Abstract base type whose only member is an empty shared Companion.
 */
package url.template;

public abstract class UrlTemplate {
    public static final Companion Companion = new Companion();

    public static final class Companion {}
}
