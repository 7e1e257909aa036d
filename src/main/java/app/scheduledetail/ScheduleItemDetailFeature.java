/*
 * Navigation feature for a schedule item detail screen, identified by the fixed key
 * "Event.ScheduleItemDetail". decodeParams turns JSON into ScheduleItemDetailData with a Json
 * instance resolved from AppContainer. createFragment and getRedirectionHash then take that
 * decoded object as their Object parameter. Both build a RedirectionHash from the same key and the
 * decimal text of the data's field a. The fragment's layout data therefore carries the same hash
 * that getRedirectionHash returns for the same data.
 */
package app.scheduledetail;

import androidx.activity.d_2;
import androidx.fragment.app.Fragment;

import app.json.JsonElementDecoder;
import feature.Feature;

import app.common.ServiceLocator;

import logging.Logger;

import com.google.android.gms.internal.measurement.q7_2;
import com.allevan.event.scheduleItem.data.MyScheduleEditingInfo;
import com.allevan.event.scheduleItem.ui.scheduledetail.ScheduleItemDetailData;
import com.allevan.event.scheduleItem.ui.scheduledetail.ScheduleItemDetailLayoutData;
import com.allevan.interfacekit.navigation.feature.info.FeatureKey;
import com.allevan.interfacekit.navigation.layout.RedirectionHash;

import di.AppContainer;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.json.JsonElement;

public final class ScheduleItemDetailFeature extends Feature {
    public static final Companion Companion = new Companion();
    public final FeatureKey key;

    public ScheduleItemDetailFeature() {
        // featureKey is a static field, so it is set when the class initialises, before any
        // constructor runs.
        this.key = featureKey;
    }

    public static final FeatureKey featureKey = new FeatureKey("Event.ScheduleItemDetail");

    @Override
    public final FeatureKey getFeatureKey() {
        return this.key;
    }

    @Override
    public final Object decodeParams(JsonElement params) {
        Intrinsics.checkNotNullParameter(params, "params");
        JsonElementDecoder.Companion companion = JsonElementDecoder.Companion;
        resolution.DependencyResolver resolver = AppContainer.get();
        // No arguments are passed; the Json instance is looked up by its class alone.
        Object[] args = new Object[0];
        Unit unit = Unit.INSTANCE;
        // Decodes the params with the injected JSON instance, logging failures before rethrowing
        kotlinx.serialization.json.Json decoder = (kotlinx.serialization.json.Json) ServiceLocator.resolve(resolver.resolve(Reflection.getOrCreateKotlinClass(kotlinx.serialization.json.Json.class), unit, new registration.Parameters(Arrays.copyOf(args, 0))));
        Object result;
        try {
            // Only SerializationException is caught, logged and rethrown unchanged; any other exception passes
            // straight through.
            result = decoder.decodeFromJsonElement(q7_2.D(decoder.getSerializersModule(), Reflection.typeOf(ScheduleItemDetailData.class)), params);
        } catch (kotlinx.serialization.SerializationException exception) {
            // The logged text names the class of JsonElementDecoder.Companion and appends the
            // exception's message.
            Logger.log(AppContainer.get().getLogger(), d_2.b("JsonElement decoding of ", companion.getClass(), " went wrong: ", exception.getMessage()), null, new Object[0], 6);
            throw exception;
        }
        // The cast succeeds only because the serializer was built for ScheduleItemDetailData.
        return (ScheduleItemDetailData) result;
    }

    @Override
    public final Fragment createFragment(Object params) throws NoSuchMethodException {
        // A value of another type fails this cast with ClassCastException; null passes the cast
        // and then fails the check below.
        ScheduleItemDetailData data = (ScheduleItemDetailData) params;
        Intrinsics.checkNotNullParameter(data, "params");
        long id = data.a;
        MyScheduleEditingInfo editingInfo = data.b;
        String name = data.c;
        ScheduleItemDetailData.Analytics analytics = data.d;
        // The long is turned into plain decimal text, so id 123 yields hash text "123".
        String idText = String.valueOf(data.a);
        FeatureKey featureKey = ScheduleItemDetailFeature.featureKey;
        RedirectionHash hash = new RedirectionHash(featureKey, idText);
        // Both id and hash come from data.a, so the layout's id and its redirection hash stay
        // consistent.
        ScheduleItemDetailLayoutData layoutData = new ScheduleItemDetailLayoutData(id, editingInfo, name, analytics, hash);
        return new ScheduleItemDetailFragment(layoutData);
    }

    @Override
    public final RedirectionHash getRedirectionHash(Object params) {
        ScheduleItemDetailData data = (ScheduleItemDetailData) params;
        Intrinsics.checkNotNullParameter(data, "params");
        // Matches the hash that createFragment places in the layout data for the same params.
        String idText = String.valueOf(data.a);
        FeatureKey featureKey = ScheduleItemDetailFeature.featureKey;
        return new RedirectionHash(featureKey, idText);
    }

    public static final class Companion {
    }
}
