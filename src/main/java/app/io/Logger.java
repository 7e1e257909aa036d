package app.io;

import java.io.Closeable;
import java.io.File;

/** R8-merged name of kotlin.io.CloseableKt (closeFinally) and FilesKt (readText); hands each call on to it. */
public final class Logger {
    private Logger() {}

    public static String readText(File file) { return kotlin.io.FilesKt.readText(file, kotlin.text.Charsets.UTF_8); }

    public static void closeFinally(Closeable closeable, Throwable cause) { kotlin.io.CloseableKt.closeFinally(closeable, cause); }
}
