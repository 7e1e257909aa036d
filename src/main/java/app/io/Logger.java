package app.io;

import java.io.Closeable;

/** R8-merged name of kotlin.io.CloseableKt (closeFinally); hands the call on to it. */
public final class Logger {
    private Logger() {}

    public static void closeFinally(Closeable closeable, Throwable cause) { kotlin.io.CloseableKt.closeFinally(closeable, cause); }
}
