/*
 * Describes the location list screen as a navigable feature. parseParams decodes a JSON element
 * into LocationListData, and createRedirectionHash and createFragment both take that decoded value
 * as their Object argument. createFragment converts the data field by field into
 * LocationListLayoutData and wraps it in a LocationListFragment. Both places build the redirection
 * hash from the feature key and the analytics value's field a, so the two hashes carry the same
 * content.
 */
package locationlist2;

import androidx.fragment.app.Fragment;

import app.common.ServiceLocator;
import di.AppContainer;
import registration.Parameters;
import feature.Feature;
import logging.Logger;
import app.params.WidgetParameters;

import com.google.android.gms.internal.measurement.q7_2;
import com.allevan.interfacekit.filtering.FilteringInfo;
import com.allevan.interfacekit.navigation.feature.info.FeatureKey;
import com.allevan.interfacekit.navigation.layout.RedirectionHash;
import com.allevan.interfacekit.widgets.ui.widgetcollection.integration.WidgetCollectionCellData;
import com.allevan.interfacekit.widgets.ui.widgetcollection.integration.WidgetCollectionCellLayoutData;
import com.allevan.maps.locationlist.LocationListData;
import com.allevan.maps.locationlist.LocationListLayoutData;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.json.JsonElement;

import locationlist.LocationListFragment;

import kotlin.Unit;

import ni.o;

import yi.j_2;
import yi.x_2;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.SerializationException;

public final class LocationListFeature extends Feature {
    public static final LocationListFeatureCompanion Companion = new LocationListFeatureCompanion();
    public static final FeatureKey featureKey = new FeatureKey("Maps.LocationsList");
    /**
     * This always equals the static featureKey.
     */
    public final FeatureKey key = featureKey;

    public static final class LocationListFeatureCompanion {
    }

    @Override
    public FeatureKey getFeatureKey() {
        return this.key;
    }

    @Override
    public Object decodeParams(JsonElement jsonElement) {
        j_2.e(jsonElement, "params");
        WidgetParameters.ParametersCompanion companion = WidgetParameters.Companion;
        Json json = (Json) ServiceLocator.resolve(AppContainer.get().resolve(x_2.a(Json.class), Unit.INSTANCE, new Parameters(new Object[0])));
        try {
            // Unlike the widget factories, a SerializationException here is logged and then rethrown as is, so
            // callers must handle it themselves. No other exception is caught.
            return (LocationListData) json.decodeFromJsonElement(q7_2.D(json.getSerializersModule(), x_2.f(LocationListData.class)), jsonElement);
        } catch (SerializationException e) {
            Logger.log(AppContainer.get().getLogger(),
                    androidx.activity.d_2.b("JsonElement decoding of ", companion.getClass(), " went wrong: ", e.getMessage()),
                    null, new Object[0], 6);
            throw e;
        }
    }

    @Override
    public RedirectionHash getRedirectionHash(Object obj) {
        j_2.e((LocationListData) obj, "params");
        // The cast throws ClassCastException when obj is not LocationListData, so only values from
        // parseParams belong here.
        return new RedirectionHash(featureKey, ((LocationListData) obj).a.a);
    }

    @Override
    public Fragment createFragment(Object obj) throws NoSuchMethodException {
        LocationListData locationListData = (LocationListData) obj;
        j_2.e(locationListData, "params");
        LocationListData.Analytics analytics = locationListData.a;
        FilteringInfo filteringInfo = locationListData.d;
        String text = locationListData.b;
        boolean flag = locationListData.c;
        LocationListLayoutData.Search.Companion.getClass();
        LocationListData.Search search = locationListData.e;
        // A missing search block stays null in the layout data instead of becoming an empty
        // Search. Only its field a is carried over.
        LocationListLayoutData.Search layoutSearch = null;
        if (search != null) {
            String searchText = search.a;
            layoutSearch = new LocationListLayoutData.Search(searchText);
        }
        String extraText = locationListData.f;
        List<WidgetCollectionCellData> list = locationListData.g;
        ArrayList arrayList = null;
        // A null cell list is passed on as null, not as an empty list. Otherwise each cell becomes
        // one WidgetCollectionCellLayoutData from its fields a and b, in the same order, so three
        // cells give three layout entries.
        if (list != null) {
            List<WidgetCollectionCellData> cells = list;
            arrayList = new ArrayList(o.f0(cells, 10));
            for (WidgetCollectionCellData widgetCollectionCellData : cells) {
                j_2.e(widgetCollectionCellData, "<this>");
                arrayList.add(new WidgetCollectionCellLayoutData(widgetCollectionCellData.key, widgetCollectionCellData.configuration));
            }
        }
        // The hash is built here the same way createRedirectionHash builds it, from featureKey and
        // the analytics field a.
        return new LocationListFragment(new LocationListLayoutData(analytics, filteringInfo, text, flag, layoutSearch, extraText, arrayList, new RedirectionHash(featureKey, locationListData.a.a)));
    }
}
