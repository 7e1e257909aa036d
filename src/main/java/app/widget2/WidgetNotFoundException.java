/*
 * Thrown when no widget factory is registered for a widget key. The key's string form is kept as
 * the message.
 */
package app.widget2;

import com.allevan.interfacekit.widgets.WidgetCollectionConfiguration;

import runtime.Intrinsics;

public final class WidgetNotFoundException extends Throwable {
    public final String message;

    public WidgetNotFoundException(WidgetCollectionConfiguration.Instance.WidgetKey widgetKey) {
        Intrinsics.checkNotNullParameter(widgetKey, "widgetKey");
        // The message ends with a trailing space, for example "Widget couldn't be resolved for key
        // K ".
        this.message = "Widget couldn't be resolved for key " + widgetKey + " ";
    }

    @Override
    public final String getMessage() {
        return this.message;
    }
}
