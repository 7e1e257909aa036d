/*
 * Resolves an editorial page file name to a file Uri inside a base directory, after passing the
 * name through the translator. resolveFile returns null until setBaseDirectory has supplied a
 * non-null directory, and it also returns null when the resulting file does not exist.
 */
package app.editorial;

import android.net.Uri;

import java.io.File;

import localization.Translator;

import runtime.NullChecks;

public final class LocalPageResolver implements PageFileResolver {
    /**
     * Stays null until setBaseDirectory is called, and null can be set again to turn resolution
     * off.
     */
    public String baseDirectory;
    public final Translator localization;

    public LocalPageResolver(Translator localizationService) {
        NullChecks.checkParameter(localizationService, "localizationService");
        this.localization = localizationService;
    }

    @Override
    public final void setBaseDirectory(String baseDirectory) {
        this.baseDirectory = baseDirectory;
    }

    @Override
    public final Uri resolveFile(String editorialPageFileName) {
        NullChecks.checkParameter(editorialPageFileName, "editorialPageFileName");
        Uri uri = null;
        String directory = baseDirectory;
        if (directory != null) {
            File file = new File(directory);
            String localizedName = localization.translate(editorialPageFileName);
            // A missing translation falls back to the raw name, so an untranslated page is still
            // looked up.
            if (localizedName == null) {
                localizedName = editorialPageFileName;
            }
            file = new File(file, localizedName);
            if (file.exists()) {
                uri = Uri.fromFile(file);
                NullChecks.checkValue(uri, "Uri.fromFile(this)");
                return uri;
            }
        }
        return uri;
    }
}
