/*
 * Contract each widget kind implements: a key to look it up by, decoding of its JSON parameters
 * with two distinct failure kinds, and creation of its layout for a Context.
 */
package widget;

import android.content.Context;

import app.params.WidgetParameters;
import app.widget.WidgetException;

import com.allevan.interfacekit.widgets.WidgetCollectionConfiguration;
import com.allevan.interfacekit.widgets.ui.WidgetLayout;

import kotlinx.serialization.json.JsonElement;

public interface WidgetFactory {
    WidgetLayout<?> createLayout(Context context);

    WidgetParameters<?> decode(JsonElement jsonElement) throws WidgetException.ParametersMissingException, WidgetException.DecodeFailedException;

    WidgetCollectionConfiguration.Instance.WidgetKey getKey();
}
