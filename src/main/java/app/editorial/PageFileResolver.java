/*
 * Contract for setting a base directory and resolving page file names to Uris.
 */
package app.editorial;

import android.net.Uri;

public interface PageFileResolver {
    void setBaseDirectory(String baseDirectory);

    Uri resolveFile(String editorialPageFileName);
}
