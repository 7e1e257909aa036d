/*
 * Supplies the title-and-subtitle widget kind. Its fixed key identifies the kind, decode maps a
 * widget's JSON parameters onto TitleSubtitleWidgetParameters, and createLayout creates the
 * matching view. The decode path is the same as for the text widget: it resolves the shared Json
 * instance on every call and turns every failure into DecodeFailedException. Callers therefore
 * only ever see the two exception types the interface declares.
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
import com.allevan.interfacekit.widgets.initializer.TitleSubtitleWidgetParameters;
import com.allevan.interfacekit.widgets.ui.WidgetLayout;
import com.allevan.interfacekit.widgets.ui.titlesubtitlewidget.TitleSubtitleWidgetLayout;

import kotlinx.serialization.json.JsonElement;

import kotlin.Unit;

import yi.x_2;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.SerializationException;

public final class TitleSubtitleWidgetFactory implements WidgetFactory {
    public static final TitleSubtitleWidgetCompanion Companion = new TitleSubtitleWidgetCompanion();
    public static final WidgetCollectionConfiguration.Instance.WidgetKey widgetKey = new WidgetCollectionConfiguration.Instance.WidgetKey("InterfaceKit.Widget.TitleSubtitle", 1);
    /**
     * The instance field always holds the same static key, whichever instance is asked.
     */
    public final WidgetCollectionConfiguration.Instance.WidgetKey key = widgetKey;

    public static final class TitleSubtitleWidgetCompanion {
    }

    @Override
    public WidgetCollectionConfiguration.Instance.WidgetKey getKey() {
        return this.key;
    }

    @Override
    public WidgetParameters<?> decode(JsonElement jsonElement) throws WidgetException.ParametersMissingException, WidgetException.DecodeFailedException {
        // Missing parameters are rejected first, so no lookup or decoding happens for a null
        // element.
        if (jsonElement == null) {
            throw new WidgetException.ParametersMissingException();
        }
        try {
            WidgetParameters.ParametersCompanion companion = WidgetParameters.Companion;
            Json json = (Json) ServiceLocator.resolve(AppContainer.get().resolve(x_2.a(Json.class), Unit.INSTANCE, new Parameters(new Object[0])));
            try {
                // TitleSubtitleWidgetParameters.class selects what the resolved instance produces,
                // and the cast widens the result to WidgetParameters.
                return (WidgetParameters) json.decodeFromJsonElement(q7_2.D(json.getSerializersModule(), x_2.f(TitleSubtitleWidgetParameters.class)), jsonElement);
            } catch (SerializationException e) {
                Logger.log(AppContainer.get().getLogger(), "JsonElement decoding of " + companion.getClass() + " went wrong: " + e.getMessage(), null, new Object[0], 6);
                // After logging, the exception leaves the inner block and is wrapped by the outer
                // catch below.
                throw e;
            }
        } catch (Throwable unused) {
            // Any Throwable from resolving, decoding or casting becomes DecodeFailedException
            // carrying the input element. The underlying cause is not attached.
            throw new WidgetException.DecodeFailedException(jsonElement);
        }
    }

    @Override
    public WidgetLayout<?> createLayout(Context context) {
        // Each call returns a fresh layout bound to the given Context.
        return new TitleSubtitleWidgetLayout(context);
    }
}
