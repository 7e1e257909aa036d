/*
 * Template for layout providers: getLayout rejects a missing parameter element, decodes the
 * element with the subclass's decode, and passes the result with the page id to buildLayout. A
 * null element raises MissingParametersException. A SerializationException becomes
 * ParameterDecodingException, which keeps the offending element for its message. Both message
 * texts start with the bracketed simple name of their superclass.
 */
package app.layouts;

import app.common.StringConcatHelper;

import kotlinx.serialization.SerializationException;

import kotlinx.serialization.json.JsonElement;

import onboarding.OnboardingPage;

import parameters.FeatureParameters;

import runtime.NullChecks;

public abstract class BasePageLayoutProvider<T extends FeatureParameters<T>> implements LayoutProvider {

    /**
     * Extends Throwable directly, so these are checked and must be declared by getLayout and
     * LayoutProvider.
     */
    public abstract static class LayoutException extends Throwable {

        public final static class MissingParametersException extends LayoutException {
            @Override
            public final String getMessage() {
                // The superclass here is LayoutException, so the message starts with
                // "[LayoutException]".
                Class superclass = MissingParametersException.class.getSuperclass();
                return StringConcatHelper.concat3(
                        "[", superclass != null ? superclass.getSimpleName() : null,
                        "] Couldn't retrieve Layout, parameters were required but not provided."
                );
            }
        }

        public final static class ParameterDecodingException extends LayoutException {

            public final JsonElement element;

            public ParameterDecodingException(JsonElement element) {
                this.element = element;
            }

            @Override
            public final String getMessage() {
                Class superclass = ParameterDecodingException.class.getSuperclass();
                return "[" + (superclass != null ? superclass.getSimpleName() : null) +
                        "] Decoding parameters failed : " + this.element + '.';
            }
        }
    }

    public abstract OnboardingPage<T> buildLayout(T params, String pageId) throws NoSuchMethodException;

    public abstract T decode(JsonElement element);

    @Override
    public final OnboardingPage getLayout(String pageId, JsonElement element) throws NoSuchMethodException, LayoutException.ParameterDecodingException, LayoutException.MissingParametersException {
        NullChecks.checkParameter(pageId, "pageId");
        if (element == null) {
            throw new LayoutException.MissingParametersException();
        }
        // The try covers buildLayout as well as decode, so a SerializationException thrown while
        // building is also reported as a decoding failure.
        try {
            return buildLayout(decode(element), pageId);
        } catch (SerializationException exception) {
            throw new LayoutException.ParameterDecodingException(element);
        }
    }
}
