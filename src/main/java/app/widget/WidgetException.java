/*
 * Groups the failures that can occur while binding a widget to its parameters. Each failure has
 * its own subclass, which carries the JSON or parameter set that failed and builds its message
 * from it. The messages share one prefix, so the failures can be found in logs.
 */
package app.widget;

import kotlinx.serialization.json.JsonElement;

import app.params.WidgetParameters;

/**
 * Extends Throwable directly rather than Exception, so a catch for Exception does not catch these.
 */
public abstract class WidgetException extends Throwable {

    public static final class InvalidParametersException extends WidgetException {
        public final JsonElement json;

        public InvalidParametersException(JsonElement json) {
            this.json = json;
        }

        @Override
        public final String getMessage() {
            // The message embeds the JSON element's string form, so large payloads produce long
            // messages.
            return "[WidgetException] Couldn't bind widget, couldn't find valid parameters in " + json + ".";
        }
    }

    public static final class DecodeFailedException extends WidgetException {
        public final JsonElement json;

        public DecodeFailedException(JsonElement json) {
            this.json = json;
        }

        @Override
        public final String getMessage() {
            return "[WidgetException] Couldn't decode parameters " + json;
        }
    }

    public static final class CastFailedException extends WidgetException {
        public final WidgetParameters<?> parameters;

        public CastFailedException(WidgetParameters<?> parameters) {
            this.parameters = parameters;
        }

        @Override
        public final String getMessage() {
            return "[WidgetException] Couldn't cast parameters " + parameters;
        }
    }

    /**
     * Holds no data because it reports that no parameters were given at all.
     */
    public static final class ParametersMissingException extends WidgetException {
        @Override
        public final String getMessage() {
            return "[WidgetException] Couldn't bind widget, parameters were required but not provided.";
        }
    }
}
