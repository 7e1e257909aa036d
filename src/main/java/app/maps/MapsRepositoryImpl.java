/*
 * In-memory MapsRepository that holds one MapsConfiguration, or null when none is set or after a
 * clear. getLocations filters the configured locations with an optional tag predicate, optionally
 * sorts them by translated, lower-cased name, and then sorts them by their order field. The result
 * is returned as an insertion-ordered map. All queries treat a missing configuration, or a missing
 * location map, as empty.
 */
package app.maps;

import kotlin.Pair;

import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import com.allevan.maps.recipe.LocationDetailConfigurationData;
import com.allevan.maps.recipe.MapsConfiguration;

import comparators.NullsFirstComparator;

import di.AppContainer;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;


import localization.Translator;

import runtime.Intrinsics;

import kotlin.comparisons.ComparisonsKt;

import translation.TranslationHelper;

public final class MapsRepositoryImpl implements MapsRepository {
    /**
     * Null until setConfiguration is called and again after clearConfiguration; readers must
     * handle the null case.
     */
    public MapsConfiguration configuration;
    public final Translator localization;

    /**
     * Orders (key, location) pairs by the location's order value alone; the wrapped comparator
     * decides how two order values, including nulls, rank.
     */
    public static final class PositionComparator<T> implements Comparator {
        public final Comparator comparator;

        public PositionComparator(Comparator comparator2) {
            this.comparator = comparator2;
        }

        @Override
        public int compare(Object obj, Object obj2) {
            return comparator.compare((Integer) ((LocationDetailConfigurationData) ((Pair) obj).getSecond()).order, (Integer) ((LocationDetailConfigurationData) ((Pair) obj2).getSecond()).order);
        }
    }

    public MapsRepositoryImpl(Translator localization) {
        Intrinsics.checkNotNullParameter(localization, "localization");
        this.localization = localization;
    }

    @Override
    public final void setConfiguration(MapsConfiguration mapsConfiguration) {
        Intrinsics.checkNotNullParameter(mapsConfiguration, "configuration");
        this.configuration = mapsConfiguration;
    }

    @Override
    public final LinkedHashMap<String, LocationDetailConfigurationData> getLocations(Predicate<List<String>> predicate, boolean sortByName) {
        Iterable sortedEntries;
        Map<?, ?> map2;
        List kMapEntryList;
        List mutableCollection;
        MapsConfiguration mapsConfiguration = this.configuration;
        MapsConfiguration mapsConfiguration2 = mapsConfiguration;
        // A null configuration or a null locations map both become an empty map, so the method
        // then returns an empty result.
        if (mapsConfiguration == null || (map2 = mapsConfiguration2.locations) == null) {
            map2 = MapsKt.emptyMap();
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (Map.Entry entry : map2.entrySet()) {
            boolean include = true;
            // A null predicate keeps every location. Otherwise a location whose tags are null is
            // tested as if it had an empty tag list.
            if (predicate != null) {
                List<String> list = ((LocationDetailConfigurationData) entry.getValue()).tags;
                if (list == null) {
                    list = EmptyList.INSTANCE;
                }
                include = predicate.test(list);
            }
            if (include) {
                linkedHashMap.put(entry.getKey(), entry.getValue());
            }
        }

        // Copies the filtered entries into a list of pairs in their map order. One entry gives a
        // single-element list, and no entries give the shared empty list.
        if (linkedHashMap.size() == 0) {
            mutableCollection = EmptyList.INSTANCE;
        } else {
            Iterator filteredIterator = linkedHashMap.entrySet().iterator();
            if (!filteredIterator.hasNext()) {
                mutableCollection = EmptyList.INSTANCE;
            } else {
                Map.Entry entry2 = (Map.Entry) filteredIterator.next();
                if (!filteredIterator.hasNext()) {
                    mutableCollection = CollectionsKt.listOf(new Pair(entry2.getKey(), entry2.getValue()));
                } else {
                    mutableCollection = new ArrayList(linkedHashMap.size());
                    mutableCollection.add(new Pair(entry2.getKey(), entry2.getValue()));
                    do {
                        Map.Entry entry3 = (Map.Entry) filteredIterator.next();
                        mutableCollection.add(new Pair(entry3.getKey(), entry3.getValue()));
                    } while (filteredIterator.hasNext());
                }
            }
        }

        kMapEntryList = mutableCollection;
        if (sortByName) {
            // Sorting key is the translated name, lower-cased in the app locale, so the order does
            // not depend on case. The names are translated again on each comparison.
            Comparator<Pair> anonymousComparator = new Comparator<Pair>() {
                @Override
                public final int compare(Pair left, Pair right) {
                    String lowerCase = TranslationHelper.translate(MapsRepositoryImpl.this.localization, ((LocationDetailConfigurationData) left.getSecond()).name).toLowerCase(AppContainer.get().getLocale());
                    Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
                    String lowerCase2 = TranslationHelper.translate(MapsRepositoryImpl.this.localization, ((LocationDetailConfigurationData) right.getSecond()).name).toLowerCase(AppContainer.get().getLocale());
                    Intrinsics.checkNotNullExpressionValue(lowerCase2, "this as java.lang.String).toLowerCase(locale)");
                    return ComparisonsKt.compareValues(lowerCase, lowerCase2);
                }
            };
            sortedEntries = (Iterable) CollectionsKt.sortedWith(kMapEntryList,anonymousComparator);
        } else {
            sortedEntries = kMapEntryList;
        }
        final LinkedHashMap<String, LocationDetailConfigurationData> treeMap = new LinkedHashMap<>();
        // This sort by order is stable, so pairs with equal order keep the name order from the
        // previous step. Example: A(order 2, name "b"), B(order 1, "z") and C(order 2, "a"),
        // sorted by name, give C, A, B; sorting by order then gives B, C, A.
        PositionComparator anonymousComparator2 = new PositionComparator(new NullsFirstComparator());
        Iterable locationsIterable = (Iterable) CollectionsKt.sortedWith(sortedEntries,anonymousComparator2);
        // toMap fills a LinkedHashMap, so the sorted order is kept. Keys come from one source map,
        // so no entry overwrites another.
        MapsKt.toMap(locationsIterable,treeMap);
        return treeMap;
    }

    @Override
    public final LocationDetailConfigurationData getLocation(String str) {
        Map<?, ?> map;
        Intrinsics.checkNotNullParameter(str, "id");
        MapsConfiguration mapsConfiguration = this.configuration;
        MapsConfiguration mapsConfiguration2 = mapsConfiguration;
        if (mapsConfiguration == null || (map = mapsConfiguration2.locations) == null) {
            map = MapsKt.emptyMap();
        }
        // Returns null when the id is absent or when no configuration is set.
        return (LocationDetailConfigurationData) map.get(str);
    }

    @Override
    public final void clearConfiguration() {
        this.configuration = null;
    }
}
