/*
 * Two message-only errors: one for use without a configuration, one when no placeholder is found.
 * Both extend Throwable directly.
 */
package assets;

public abstract class AssetsException extends Throwable {

    public static final class MissingConfigException extends AssetsException {

        @Override
        public String getMessage() {
            return "[AssetsManager] Can't access assets without configuration.";
        }
    }

    public AssetsException() {
        // A null cause sets the cause for good, so a later initCause call throws
        // IllegalStateException.
        super((Throwable) null);
    }

    public static final class MissingPlaceholderException extends AssetsException {

        @Override
        public String getMessage() {
            return "[AssetsManager] Can't find any placeholder.";
        }
    }
}
