/*
 * Copies a bundled asset directory tree into the app cache and reads its customConfig.json as
 * UTF-8 text, for sources that name their directory through getAssetDirectory. copyAssetTree walks
 * the asset tree recursively, creating each directory under custom-overrides in the cache before
 * copying the files it lists. getOverridesDir runs that copy and then returns the cached
 * directory. Checked I/O exceptions pass through rethrow instead of being wrapped.
 */
package app.config;

import android.content.Context;
import android.content.res.AssetManager;

import androidx.appcompat.widget.t0_2;

import app.common.StringConcatHelper;
import app.io.ByteStreams;
import app.io.Logger;
import app.io.TextStreams;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public interface CustomConfigSource {

    String getAssetDirectory();

    public static final class CustomConfigs {
        public static boolean copyAssetTree(Context context, String str) {
            try {
                AssetManager assetManager = context.getAssets();
                String[] list = assetManager.list(str);
                boolean isFile = true;
                // Enters only when list returns a non-empty array, meaning the path is an asset
                // directory; a null or empty listing falls through and returns true, so an empty
                // directory is treated like a file.
                if ((list != null && (list.length == 0 ? 1 : 0) == 0 ? 0 : 1) == 0) {
                    Intrinsics.checkNotNullParameter(str, "<this>");
                    // Appends a slash so children join as dir/child; for example, custom plus
                    // a.json gives custom/a.json.
                    if (!str.endsWith("/")) {
                        str = str.concat("/");
                    }
                    new File(context.getCacheDir(), t0_2.a("custom-overrides/", str)).mkdirs();
                    for (String child : list) {
                        // The recursive call handles subdirectories itself and returns true for
                        // files, which are then copied at this level; a top-level call on a plain
                        // file copies nothing.
                        boolean childIsFile = copyAssetTree(context, str + child);
                        if (childIsFile) {
                            File file = new File(context.getCacheDir(), StringConcatHelper.concat3("custom-overrides/", str, child));
                            // The output is opened before the asset and truncates any copy left by
                            // an earlier run; if the copy or the input close fails, the outer
                            // catch closes the output and rethrows.
                            FileOutputStream fileOutputStream = new FileOutputStream(file);
                            try {
                                InputStream inputStream = assetManager.open(str + child);
                                try {
                                    Intrinsics.checkNotNullExpressionValue(inputStream, "input");
                                    ByteStreams.copyTo(inputStream, fileOutputStream, 8192);
                                } catch (Throwable inputError) {
                                    Logger.closeFinally(inputStream, inputError);
                                    throw inputError;
                                }
                                Logger.closeFinally(inputStream, null);
                            } catch (Throwable outputError) {
                                Logger.closeFinally(fileOutputStream, outputError);
                                throw outputError;
                            }
                            Logger.closeFinally(fileOutputStream, null);
                        }
                    }
                    // Reached once all children are handled, which tells the caller this path was
                    // a directory.
                    isFile = false;
                }
                return isFile;
            } catch (Throwable error) {
                throw rethrow(error);
            }
        }

        public static String readCustomConfig(CustomConfigSource customConfigSource, Context context) {
            try {
                Intrinsics.checkNotNullParameter(context, "context");
                AssetManager assets = context.getAssets();
                String assetDirectory = customConfigSource.getAssetDirectory();
                Intrinsics.checkNotNullParameter(assetDirectory, "<this>");
                if (!assetDirectory.endsWith("/")) {
                    assetDirectory = assetDirectory.concat("/");
                }
                StringBuilder sb = new StringBuilder();
                sb.append(assetDirectory);
                sb.append("customConfig.json");
                // For an asset directory of custom this opens custom/customConfig.json; a missing
                // asset makes open throw.
                InputStream open = assets.open(sb.toString());
                Intrinsics.checkNotNullExpressionValue(open, "context.assets.open(\"${c…red()}customConfig.json\")");
                Charset charset = Charsets.UTF_8;
                InputStreamReader inputStreamReader = new InputStreamReader(open, charset);
                BufferedReader bufferedReader = (Object) inputStreamReader instanceof BufferedReader ? (BufferedReader) (Object) inputStreamReader : new BufferedReader(inputStreamReader, 8192);
                String text;
                try {
                    text = TextStreams.readText(bufferedReader);
                } catch (Throwable readError) {
                    Logger.closeFinally(bufferedReader, readError);
                    throw readError;
                }
                // Closing the reader also closes the asset stream, on success here and on failure
                // in the catch above.
                Logger.closeFinally(bufferedReader, null);
                return text;
            } catch (Throwable error) {
                throw rethrow(error);
            }
        }

        public static File getOverridesDir(CustomConfigSource customConfigSource, Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // Copies on every call, so each lookup rewrites the cached files from the assets.
            copyAssetTree(context, customConfigSource.getAssetDirectory());
            return new File(context.getCacheDir(), t0_2.a("custom-overrides/", customConfigSource.getAssetDirectory()));
        }

        // Rethrows checked exceptions without declaring them.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast to T is erased, so the original throwable propagates unchanged and the
            // declared return value is never produced.
            throw (T) thrown;
        }
    }
}
