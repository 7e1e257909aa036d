/*
 * Navigation feature registered under the key "Maps.GeoMap". It decodes JSON parameters into
 * GeoMapData, builds a GeoMapFragment from them and derives a redirection hash from the analytics
 * name and the title. decodeParams is the entry point for raw JSON; createFragment and
 * getRedirectionHash then expect the decoded GeoMapData as their Object argument.
 */
package geomap;

import androidx.activity.d_2;
import androidx.fragment.app.Fragment;

import app.common.ServiceLocator;

import kotlinx.serialization.SerializationException;

import com.google.android.gms.internal.measurement.q7_2;
import com.allevan.interfacekit.navigation.feature.info.FeatureInfo;
import com.allevan.interfacekit.navigation.feature.info.FeatureKey;
import com.allevan.interfacekit.navigation.layout.RedirectionHash;
import com.allevan.maps.geomap.GeoMapData;
import com.allevan.maps.geomap.GeoMapLayoutData;

import di.AppContainer;

import feature.Feature;

import geomap.ui.GeoMapFragment;

import java.util.Arrays;

import kotlinx.serialization.json.Json;

import jsondata.JsonSerializable;

import kotlinx.serialization.json.JsonElement;

import kotlin.Unit;

import logging.Logger;

import registration.Parameters;

import resolution.DependencyResolver;

import text.HashStrings;

import yi.j_2;
import yi.x_2;

public final class GeoMapFeature extends Feature {
    public static final Companion Companion = new Companion();
    public static final FeatureKey featureKey = new FeatureKey("Maps.GeoMap");
    public final FeatureKey key = GeoMapFeature.featureKey;

    public static final class Companion {
    }

    /**
     * Shared by createFragment and getRedirectionHash, so the fragment's hash and the one reported
     * for navigation are built the same way. A missing title becomes "", so analytics name "shops"
     * with no title combines "shops" and "".
     */
    public static RedirectionHash createRedirectionHash(GeoMapData geoMapData) {
        j_2.e(geoMapData, "params");
        String name = geoMapData.analytics.name;
        String title = geoMapData.title;
        if (title == null) {
            title = "";
        }
        return new RedirectionHash(featureKey, HashStrings.combine(name, title));
    }

    @Override
    public final FeatureKey getFeatureKey() {
        return this.key;
    }

    @Override
    public final Object decodeParams(JsonElement jsonElement) {
        j_2.e(jsonElement, "params");
        JsonSerializable.Companion companion = JsonSerializable.Companion;
        DependencyResolver resolver = AppContainer.get();
        Object[] noArgs = new Object[0];
        // The Json codec comes from the app container's resolver with empty parameters, so
        // decoding uses whatever serializers module that instance is configured with.
        Json codec = (Json) ServiceLocator.resolve(resolver.resolve(x_2.a(Json.class), Unit.INSTANCE, new Parameters(Arrays.copyOf(noArgs, noArgs.length))));
        try {
            return (GeoMapData) codec.decodeFromJsonElement(q7_2.D(codec.getSerializersModule(), x_2.f(GeoMapData.class)), jsonElement);
        } catch (SerializationException e) {
            // Decoding failures are logged with the exception message and then rethrown unchanged,
            // so callers still see the SerializationException.
            Logger.log(AppContainer.get().logger(), d_2.b("JsonElement decoding of ", companion.getClass(), " went wrong: ", e.getMessage()), null, new Object[0], 6);
            throw e;
        }
    }

    @Override
    public final Fragment createFragment(Object obj) throws NoSuchMethodException {
        GeoMapData geoMapData = (GeoMapData) obj;
        j_2.e(geoMapData, "params");
        GeoMapLayoutData.Search.Companion.getClass();
        GeoMapData.Search search = geoMapData.search;
        GeoMapLayoutData.Search layoutSearch = null;
        // The layout's search section exists only when the params contain one, and it carries just
        // the placeholder.
        if (search != null) {
            String placeholder = search.placeholder;
            layoutSearch = new GeoMapLayoutData.Search(placeholder);
        }
        // FeatureInfo gets the params re-encoded to JSON, so the fragment holds both the decoded
        // values and their serialized form.
        GeoMapFragment fragment = new GeoMapFragment(new GeoMapLayoutData(geoMapData.mapData, layoutSearch, geoMapData.title, geoMapData.color, geoMapData.enabled, geoMapData.filteringInfo, new FeatureInfo(featureKey, JsonSerializable.DefaultImpls.toJson(geoMapData), 4), geoMapData.analytics, createRedirectionHash(geoMapData)));
        return fragment;
    }

    @Override
    public final RedirectionHash getRedirectionHash(Object obj) {
        // A non-GeoMapData argument fails here with ClassCastException.
        return createRedirectionHash((GeoMapData) obj);
    }
}
