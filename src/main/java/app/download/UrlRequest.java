/*
 * Describes one HTTP request (URL, method, headers, optional body, tags), built through Builder.
 * Builder checks that method and body fit together, rewrites websocket schemes to HTTP ones, and
 * requires a URL before build. The built request keeps the builder's header and tag map objects
 * themselves, so later changes to the builder show up in requests it already built.
 */
package app.download;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import text.Strings;

public final class UrlRequest {
    public final String body;
    public final Map<String, String> headers;
    public final String method;
    public final Map<String, String> tags;
    public final URL url;

    public UrlRequest(URL url, String method, HashMap headers, String body, LinkedHashMap tags) {
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.body = body;
        this.tags = tags;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("UrlRequest{");
        builder.append("method=");
        builder.append(method);
        builder.append(", url=");
        builder.append(url);
        if (!headers.isEmpty()) {
            builder.append(", headers=[");
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                builder.append(key);
                builder.append(':');
                builder.append((Object) value);
            }
            builder.append(']');
        }
        builder.append('}');
        String result = builder.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder().apply(builderAction).toString()");
        return result;
    }

    public static final class Builder {
        public static final BuilderCompanion Companion = new BuilderCompanion();
        public String body;
        public URL url;
        public final LinkedHashMap tags;
        /**
         * Defaults to GET, so a builder given only a URL builds a GET with no body.
         */
        public String method = "GET";
        /**
         * Declared as HashMap but holding a LinkedHashMap, so headers keep insertion order, and
         * toString follows that order.
         */
        public HashMap headers = new LinkedHashMap();

        public Builder() {
            tags = new LinkedHashMap<>();
        }

        public final void addHeader(String key, String value) {
            // Only the value is checked for null; adding a key again replaces its earlier value.
            Intrinsics.checkNotNullParameter(value, "value");
            this.headers.put(key, value);
        }

        public final UrlRequest build() {
            URL url = this.url;
            // url has no default, so url(...) must be called before build, otherwise this throws
            // IllegalStateException.
            if (url == null) {
                throw new IllegalStateException("url must not be null".toString());
            }
            String method = this.method;
            HashMap headers = this.headers;
            String body = this.body;
            LinkedHashMap tags = this.tags;
            return new UrlRequest(
                    url,
                    method,
                    headers,
                    body,
                    tags
            );
        }

        public final void method(String method, String body) {
            boolean bodyField;
            boolean bodyField1;
            // An empty method string is rejected, and the current url goes into the message.
            if (!(method.length() > 0)) {
                throw new IllegalArgumentException(("No method was defined for this url call " + this.url).toString());
            }
            // With a body, only GET and HEAD are rejected: method("GET", "{}") fails with "method
            // GET must not have a request body.", while method("DELETE", "{}") passes.
            if (body != null) {
                if (!Intrinsics.areEqual(method, "GET")) {
                    bodyField = false;
                } else {
                    bodyField = true;
                }
                bodyField1 = !bodyField && !Intrinsics.areEqual(method, "HEAD");
                if (!bodyField1) {
                    throw new IllegalArgumentException(("method " + method + " must not have a request body.").toString());
                }
            } else {
                boolean bodyField2;
                // Without a body, POST, PUT, PATCH, PROPPATCH and REPORT are rejected because they
                // need one; other methods such as GET or DELETE pass.
                if (!Intrinsics.areEqual(method, "POST") && !Intrinsics.areEqual(method, "PUT") && !Intrinsics.areEqual(method, "PATCH")) {
                    bodyField2 = false;
                } else {
                    bodyField2 = true;
                }
                if (bodyField2 || Intrinsics.areEqual(method, "PROPPATCH") || Intrinsics.areEqual(method, "REPORT")) {
                    bodyField = true;
                } else {
                    bodyField = false;
                }
                bodyField1 = true ^ bodyField;
                if (!bodyField1) {
                    throw new IllegalArgumentException(("method " + method + " must have a request body.").toString());
                }
            }
            // The fields are assigned only after both checks pass, so a rejected call leaves the
            // earlier method and body in place.
            this.method = method;
            this.body = body;
        }

        public final void url(String url) {
            String url2;
            Intrinsics.checkNotNullParameter(url, "url");
            if (Strings.startsWith(url, "ws:", true)) {
                String substring = url.substring(3);
                Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String).substring(startIndex)");
                url2 = "http:".concat(substring);
            } else if (Strings.startsWith(url, "wss:", true)) {
                String substring2 = url.substring(4);
                Intrinsics.checkNotNullExpressionValue(substring2, "this as java.lang.String).substring(startIndex)");
                url2 = "https:".concat(substring2);
            } else {
                url2 = url;
            }
            try {
                this.url = new URL(url2);
            } catch (MalformedURLException e) {
                // The MalformedURLException is rethrown without being declared, and this.url keeps
                // its earlier value.
                throw sneakyThrow(e);
            }
        }

        /** Rethrows a checked throwable without declaring it. */
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        public static final class BuilderCompanion {
        }
    }
}
