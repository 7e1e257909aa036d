/*
 * Defines the tab bar navigation feature: parseParams turns the JSON configuration into
 * TabBarData, and createFragment then turns that TabBarData into a TabBarFragment. All instances
 * share the single FeatureKey "InterfaceKit.TabBar", which also labels the redirection hash. The
 * params passed to createFragment and getRedirectionHash must be the TabBarData from parseParams,
 * since both methods cast to it.
 */
package tabbar.feature;

import androidx.activity.d_2;

import androidx.fragment.app.Fragment;

import app.common.ServiceLocator;

import logging.Logger;

import com.google.android.gms.internal.measurement.q7_2;
import com.allevan.interfacekit.navigation.feature.info.FeatureKey;
import com.allevan.interfacekit.navigation.layout.RedirectionHash;
import com.allevan.interfacekit.tabBar.TabBarData;
import com.allevan.interfacekit.tabBar.TabBarLayoutData;

import di.AppContainer;

import tabbarlayout.TabBarFragment;

import kotlinx.serialization.json.JsonElement;

import feature.Feature;

import kotlin.Unit;

import serialization.JsonDecoding;

import registration.Parameters;

import kotlinx.serialization.json.Json;

import yi.j_2;
import yi.x_2;
import kotlinx.serialization.SerializationException;

public final class TabBarFeature extends Feature {

    public static final Companion Companion;

    public static final FeatureKey FEATURE_KEY;

    static {
        Companion = new Companion();
        FEATURE_KEY = new FeatureKey("InterfaceKit.TabBar");
    }

    public final FeatureKey key = FEATURE_KEY;

    @Override
    public final FeatureKey getFeatureKey() {
        return this.key;
    }

    @Override
    public final Object decodeParams(JsonElement params) {
        j_2.e(params, "params");
        JsonDecoding.Companion json = JsonDecoding.Companion;
        // The JSON engine is fetched from the app container on every call rather than held in a
        // field.
        Json engine = (Json) ServiceLocator.resolve(AppContainer.get().resolve(x_2.a(Json.class), Unit.INSTANCE, new Parameters(new Object[0])));
        try {
            return (TabBarData) engine.decodeFromJsonElement(q7_2.D(engine.getSerializersModule(), x_2.f(TabBarData.class)), params);
        } catch (SerializationException e) {
            // On a decoding failure the error is logged with its message and then rethrown, so
            // callers still see the exception.
            Logger.log(AppContainer.get().getLogger(), d_2.b("JsonElement decoding of ", json.getClass(), " went wrong: ", e.getMessage()), null, new Object[0], 6);
            throw e;
        }
    }

    @Override
    public final Fragment createFragment(Object p1) throws NoSuchMethodException {
        j_2.e((TabBarData)p1, "params");
        return (Fragment)new TabBarFragment(
            new TabBarLayoutData(
                ((TabBarData) p1).initialTab,
                ((TabBarData) p1).showLabels,
                ((TabBarData) p1).items,
                getRedirectionHash((TabBarData) p1)
            )
        );
    }

    @Override
    public final RedirectionHash getRedirectionHash(Object p1) {
        j_2.e((TabBarData)p1, "params");
        // The hash holds only the feature key and a null second part, so it is the same for every
        // TabBarData.
        return new RedirectionHash(((TabBarFeature)this).key, (String)null);
    }

    public static final class Companion {
    }
}
