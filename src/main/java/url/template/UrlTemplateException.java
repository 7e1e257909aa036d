/*
 * Exceptions raised while resolving URL templates. They extend Throwable directly and keep their
 * text in their own field, which getMessage returns; MissingSubstituteException builds that text
 * from the missing key.
 */
package url.template;

import app.common.StringConcatHelper;

public abstract class UrlTemplateException extends Throwable {
    public final String message;

    public UrlTemplateException(String message) {
        this.message = message;
    }

    @Override
    public final String getMessage() {
        return message;
    }

    /**
     * Missing substitute for a given key
     */
    public static final class MissingSubstituteException extends UrlTemplateException {
        public MissingSubstituteException(String key) {
            super(StringConcatHelper.concat3("Missing substitute for key \"", key, "\""));
        }
    }
}
