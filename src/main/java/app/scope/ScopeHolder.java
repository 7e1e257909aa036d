package app.scope;

import java.util.List;
import java.util.Locale;

/**
 * Holds the languages the content supports and answers the one in use.
 */
public interface ScopeHolder {
    void setLanguages(List<Locale> languages, Locale defaultLanguage);

    /** The device's language when the content supports it, else the content's default language. */
    Locale getLocale();
}
