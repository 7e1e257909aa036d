package app.io;

import java.io.Reader;

/** Invented name of kotlin.io.TextStreamsKt; hands the call on to it. */
public final class TextStreams {
    private TextStreams() {}

    public static String readText(Reader reader) { return kotlin.io.TextStreamsKt.readText(reader); }
}
