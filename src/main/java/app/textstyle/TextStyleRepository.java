package app.textstyle;

import android.graphics.Typeface;

import com.allevan.interfacekit.textstyle.subsystem.TextStyleConfiguration;

import java.util.ArrayList;

/**
 * Source of text style configuration: it takes new configurations, exposes the default set, finds
 * styles by key path and resolves typefaces for a spec.
 */
public interface TextStyleRepository {
    void applyConfiguration(TextStyleConfiguration newConfiguration);
    TextStyleConfiguration.DefaultSet getDefaultSet();
    /**
     * Returns null when no style is configured at the path, which resolveStyle then skips.
     */
    TextStyleConfiguration.TextStyle findTextStyle(ArrayList<String> path);
    Typeface resolveTypeface(TextStyleSpec textStyleSpec);
}
