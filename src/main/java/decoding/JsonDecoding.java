package decoding;

/** The holder whose companion names the decoding in FullScreenMediaFeature's log line. */
public final class JsonDecoding {
    public static final JsonDecodingCompanion Companion = new JsonDecodingCompanion();

    private JsonDecoding() {}

    public static final class JsonDecodingCompanion {}
}
