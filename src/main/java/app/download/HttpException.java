/*
 * Checked exception family for HTTP failures. StatusCodeException carries a status code and has no
 * cause, while NetworkException and JsonConversionException each require a cause and build their
 * message from a fixed tag and that cause.
 */
package app.download;

import androidx.appcompat.widget.t0_2;

import kotlin.jvm.internal.Intrinsics;

public abstract class HttpException extends Exception {
    public HttpException() {
        // Passing null leaves both the cause and the message unset, so getMessage returns null
        // unless a subclass overrides it.
        super((Throwable) null);
    }

    public HttpException(Throwable cause) {
        super(cause);
    }

    public static final class StatusCodeException extends HttpException {
        public final int statusCode;

        public StatusCodeException(int statusCode) {
            super(null);
            this.statusCode = statusCode;
        }

        /**
         * Equality and hashCode depend only on statusCode, so two instances for 404 compare equal
         * whatever their stack traces are.
         */
        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof StatusCodeException)) return false;
            StatusCodeException obj = (StatusCodeException) other;
            return this.statusCode == obj.statusCode;
        }

        @Override
        public final String getMessage() {
            // Example: status 503 gives "[HTTPException] Status code: 503".
            return "[HTTPException] Status code: " + this.statusCode;
        }

        @Override
        public final int hashCode() {
            return statusCode;
        }

        @Override
        public final String toString() {
            return "StatusCodeException(statusCode=" + this.statusCode + ")";
        }
    }

    public static final class NetworkException extends HttpException {
        public NetworkException(Throwable cause) {
            super(cause);
            // super(cause) has to come first in a Java constructor, so this check runs afterwards;
            // a null cause still makes the constructor throw.
            Intrinsics.checkNotNullParameter(cause, "cause");
        }

        @Override
        public final String getMessage() {
            // super.getMessage() is the cause's toString(), because Throwable(Throwable) takes its
            // message from the cause.
            return t0_2.a("[HTTPException] Network exception: ", super.getMessage());
        }
    }

    public static final class JsonConversionException extends HttpException {
        public JsonConversionException(Throwable cause) {
            super(cause);
            Intrinsics.checkNotNullParameter(cause, "cause");
        }

        @Override
        public final String getMessage() {
            return t0_2.a("[HTTPException] Json conversion exception: ", super.getMessage());
        }
    }
}
