package el;

import androidx.core.text.HtmlCompat;

/** R8 name of androidx.core.text.HtmlCompat.fromHtml: a description's HTML as styled text. */
public final class u_2 {
    private u_2() {}

    public static CharSequence g(String html) {
        return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }
}
