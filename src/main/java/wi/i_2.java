package wi;

import java.io.File;

import kotlin.io.ConstantsKt;
import kotlin.io.FilesKt;

/** R8 name of part of kotlin.io.FilesKt; hands each call on to it. */
public final class i_2 {
    private i_2() {}

    /** copyTo(source, target, overwrite) with the default buffer size. */
    public static File B0(File source, File target, boolean overwrite) { return FilesKt.copyTo(source, target, overwrite, ConstantsKt.DEFAULT_BUFFER_SIZE); }
}
