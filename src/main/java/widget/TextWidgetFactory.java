/*
 * Supplies the text widget kind to the widget system. A fixed key identifies the kind, decode
 * turns a widget's JSON parameters into a TextWidgetParameters value, and createLayout builds the
 * view that shows it. decode resolves the shared xl.a_2 instance from the app resolver on every
 * call, and any failure there or in decoding reaches the caller as DecodeFailedException.
 */
package widget;

import android.content.Context;

import app.common.ServiceLocator;
import di.AppContainer;
import registration.Parameters;
import logging.Logger;
import app.params.WidgetParameters;
import app.widget.WidgetException;

import com.google.android.gms.internal.measurement.q7_2;
import com.allevan.interfacekit.widgets.WidgetCollectionConfiguration;
import com.allevan.interfacekit.widgets.initializer.TextWidgetParameters;
import com.allevan.interfacekit.widgets.ui.WidgetLayout;
import com.allevan.interfacekit.widgets.ui.textwidget.TextWidgetLayout;

import kotlinx.serialization.json.JsonElement;

import kotlin.Unit;

import yi.x_2;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.SerializationException;

public final class TextWidgetFactory implements WidgetFactory {
    public static final TextWidgetCompanion Companion = new TextWidgetCompanion();
    public static final WidgetCollectionConfiguration.Instance.WidgetKey widgetKey = new WidgetCollectionConfiguration.Instance.WidgetKey("InterfaceKit.Widget.Text", 1);
    /**
     * Every instance returns this one static key.
     */
    public final WidgetCollectionConfiguration.Instance.WidgetKey key = widgetKey;

    public static final class TextWidgetCompanion {
    }

    @Override
    public WidgetCollectionConfiguration.Instance.WidgetKey getKey() {
        return this.key;
    }

    @Override
    public WidgetParameters<?> decode(JsonElement jsonElement) throws WidgetException.ParametersMissingException, WidgetException.DecodeFailedException {
        // A null element means no parameters were given. It is reported apart from a decode
        // failure, before anything is resolved.
        if (jsonElement == null) {
            throw new WidgetException.ParametersMissingException();
        }
        try {
            WidgetParameters.ParametersCompanion companion = WidgetParameters.Companion;
            Json json = (Json) ServiceLocator.resolve(AppContainer.get().resolve(x_2.a(Json.class), Unit.INSTANCE, new Parameters(new Object[0])));
            try {
                // The element and a value built from TextWidgetParameters.class are handed to the
                // resolved instance, and the result is only cast to the wider WidgetParameters
                // type.
                return (WidgetParameters) json.decodeFromJsonElement(q7_2.D(json.getSerializersModule(), x_2.f(TextWidgetParameters.class)), jsonElement);
            } catch (SerializationException e) {
                Logger.log(AppContainer.get().getLogger(), "JsonElement decoding of " + companion.getClass() + " went wrong: " + e.getMessage(), null, new Object[0], 6);
                // The rethrown SerializationException is still caught by the outer handler, so the caller sees it
                // as DecodeFailedException.
                throw e;
            }
        } catch (Throwable unused) {
            // This catches every Throwable, including a failed resolve, a failed cast or the
            // logged SerializationException. The original element is kept in the new exception, and the cause is
            // dropped.
            throw new WidgetException.DecodeFailedException(jsonElement);
        }
    }

    @Override
    public WidgetLayout<?> createLayout(Context context) {
        // A new layout is built on every call, and nothing is cached.
        return new TextWidgetLayout(context);
    }
}
