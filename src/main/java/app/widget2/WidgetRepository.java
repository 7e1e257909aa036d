/*
 * Contract for a source of widgets keyed by WidgetKey: it can build a layout for a key, decode a
 * widget's data from its stored parameters, and list the keys of every available widget factory.
 */
package app.widget2;

import android.content.Context;

import app.widget.WidgetException;

import com.allevan.interfacekit.widgets.WidgetCollectionConfiguration;
import com.allevan.interfacekit.widgets.ui.WidgetLayout;

import data.SerializableData;

import java.util.ArrayList;

public interface WidgetRepository {
    WidgetLayout<?> createLayout(WidgetCollectionConfiguration.Instance.WidgetKey widgetKey, Context context);

    /**
     * Implementations throw WidgetNotFoundException when no factory exists for the widget's key.
     */
    SerializableData<?> createWidget(WidgetCollectionConfiguration.Instance.WidgetInfo widgetInfo) throws WidgetException.ParametersMissingException, WidgetException.DecodeFailedException, WidgetNotFoundException;

    ArrayList getKeys();
}
