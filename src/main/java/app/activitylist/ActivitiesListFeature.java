/*
 * Registers the activities-list screen under the fixed key Event.ActivitiesList and turns its JSON
 * parameters into a fragment. decodeParams turns a JsonElement into ActivitiesListData, and
 * createFragment then copies that data into ActivitiesListLayoutData for a new
 * ActivitiesListFragment. The fragment's redirection hash and getRedirectionHash both pair this
 * key with the analytics screen name. The analytics part of the data must be present, because both
 * paths read its screenName directly.
 */
package app.activitylist;

import androidx.fragment.app.Fragment;

import app.common.ServiceLocator;
import feature.Feature;
import app.json.JsonSupport;
import logging.Logger;

import com.google.android.gms.internal.measurement.q7_2;
import com.allevan.event.activity.ui.activitylist.ActivitiesListData;
import com.allevan.event.activity.ui.activitylist.ActivitiesListLayoutData;
import com.allevan.interfacekit.filtering.FilteringInfo;
import com.allevan.interfacekit.navigation.feature.info.FeatureKey;
import com.allevan.interfacekit.navigation.layout.RedirectionHash;
import com.allevan.interfacekit.widgets.ui.widgetcollection.integration.WidgetCollectionCellData;
import com.allevan.interfacekit.widgets.ui.widgetcollection.integration.WidgetCollectionCellLayoutData;

import di.AppContainer;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;

import kotlin.Unit;

import ni.o;

import registration.Parameters;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class ActivitiesListFeature extends Feature {

    public static final Companion Companion = new Companion();

    public static final FeatureKey KEY = new FeatureKey("Event.ActivitiesList");

    /** The same key, as the event module registers it. */
    public static final FeatureKey FEATURE_KEY = KEY;

    /**
     * Per-instance key always equal to the shared KEY.
     */
    public final FeatureKey key = KEY;

    @Override
    public final FeatureKey getFeatureKey() {
        return this.key;
    }

    @Override
    public final Object decodeParams(JsonElement jsonElement) {
        Object decoded;
        Intrinsics.checkNotNullParameter(jsonElement, "params");
        JsonSupport.Companion companion = JsonSupport.Companion;
        // The Json value obtained through ServiceLocator.resolve is the object whose decodeFromJsonElement method performs the
        // decoding below.
        Json json = (Json) ServiceLocator.resolve(AppContainer.get().resolve(Reflection.getOrCreateKotlinClass(Json.class), Unit.INSTANCE, new Parameters(new Object[0])));
        try {
            // The target type is built from ActivitiesListData, so the result is always cast to
            // that class below.
            decoded = json.decodeFromJsonElement(q7_2.D(json.getSerializersModule(), Reflection.typeOf(ActivitiesListData.class)), jsonElement);
        } catch (SerializationException e) {
            // The failure is logged and then rethrown, so a caller still sees the original
            // exception rather than a null result.
            Logger.log(AppContainer.get().getLogger(), "JsonElement decoding of " + companion.getClass() + " went wrong: " + e.getMessage(), (Throwable) null, new Object[0], 6);
            throw e;
        }
        return (ActivitiesListData) decoded;
    }

    @Override
    public final Fragment createFragment(Object obj) throws NoSuchMethodException {
        ActivitiesListLayoutData.Search search;
        ArrayList arrayList;
        // The argument is expected to be the ActivitiesListData returned by decodeParams; any other type
        // fails this cast.
        ActivitiesListData activitiesListData = (ActivitiesListData) obj;
        Intrinsics.checkNotNullParameter(activitiesListData, "params");
        String title = activitiesListData.title;
        String subtitle = activitiesListData.subtitle;
        FilteringInfo filteringInfo = activitiesListData.filteringInfo;
        ActivitiesListLayoutData.Search.Companion.getClass();
        ActivitiesListData.Search dataSearch = activitiesListData.search;
        // Only the placeholder is carried over; an absent search block leaves the layout's search
        // null.
        if (dataSearch != null) {
            String placeholder = dataSearch.placeholder;
            search = new ActivitiesListLayoutData.Search(placeholder);
        } else {
            search = null;
        }
        boolean showFavoritesFilter = activitiesListData.showFavoritesFilter;
        List<WidgetCollectionCellData> widgets = activitiesListData.widgets;
        // A null widget list stays null, while an empty list becomes an empty ArrayList, so the
        // two cases stay distinct.
        if (widgets != null) {
            Iterable<WidgetCollectionCellData> iterable = widgets;
            // The new list is presized from the source size when it is a collection.
            arrayList = new ArrayList(o.collectionSizeOrDefault(iterable, 10));
            for (WidgetCollectionCellData cellData : iterable) {
                // Each cell keeps only its key and configuration, in the same order as the source.
                arrayList.add(new WidgetCollectionCellLayoutData(cellData.key, cellData.configuration));
            }
        } else {
            arrayList = null;
        }
        // The redirection hash is built the same way getRedirectionHash builds it, so both come
        // from the same KEY and screen name.
        return new ActivitiesListFragment(new ActivitiesListLayoutData(title, subtitle, filteringInfo, search, showFavoritesFilter, arrayList, activitiesListData.favoritesEditing, activitiesListData.favoriteConfig, activitiesListData.analytics, new RedirectionHash(KEY, activitiesListData.analytics.screenName)));
    }

    @Override
    public final RedirectionHash getRedirectionHash(Object obj) {
        ActivitiesListData activitiesListData = (ActivitiesListData) obj;
        Intrinsics.checkNotNullParameter(activitiesListData, "params");
        return new RedirectionHash(KEY, activitiesListData.analytics.screenName);
    }

    public static final class Companion {}
}
