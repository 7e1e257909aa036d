package app.io;

import java.io.InputStream;
import java.io.OutputStream;

/** Invented name of kotlin.io.ByteStreamsKt; hands the call on to it. */
public final class ByteStreams {
    private ByteStreams() {}

    public static long copyTo(InputStream in, OutputStream out, int bufferSize) { return kotlin.io.ByteStreamsKt.copyTo(in, out, bufferSize); }
}
