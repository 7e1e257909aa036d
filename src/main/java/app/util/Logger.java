package app.util;

import java.io.File;
import java.util.Locale;

/** R8-merged helpers: kotlin.io.FilesKt.writeText, and a language tag read as a Locale. */
public final class Logger {
    private Logger() {}

    public static void writeText(File file, String text) { kotlin.io.FilesKt.writeText(file, text, kotlin.text.Charsets.UTF_8); }

    /** "de-AT" gives Locale("de", "AT"). */
    public static Locale parseLanguage(String tag) { return Locale.forLanguageTag(tag); }
}
