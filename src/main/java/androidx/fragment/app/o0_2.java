package androidx.fragment.app;

import android.widget.ImageView;
import android.widget.TextView;

import com.allevan.core.asset.recipe.Asset;

import images.ImageViews;
import kotlinx.coroutines.CoroutineScope;
import localization.Translator;

/** R8-merged name of the project's image and text helpers (images.loadImage and a translated text). */
public final class o0_2 {
    private o0_2() {
    }

    public static void x(ImageView view, String image, CoroutineScope scope, boolean fallback) {
        ImageViews.loadImage(view, image, scope, fallback, null);
    }

    /** The defaults form: bit 2 of the mask defaults fallback (true), bit 3 the image type (none); the sixth argument is unused. */
    public static void x(ImageView view, String image, CoroutineScope scope, boolean fallback, Asset.Format.Type imageType, Object unused, int mask) {
        ImageViews.loadImage(view, image, scope, (mask & 4) != 0 || fallback, (mask & 8) != 0 ? null : imageType);
    }

    /** Sets the translation of text (the text itself without one) into the view; a null text clears it. */
    public static void z(TextView view, Translator translator, String text) {
        view.setText(text == null ? null : translation.TranslationHelper.translate(translator, text));
    }
}
