package app.maps;

import basics.PairValue;

import collections.EmptyListValue;
import collections.EmptyMapValue;
import collections.IterableUtil;
import collections.MapUtil;

import com.allevan.maps.recipe.LocationDetailConfigurationData;
import com.allevan.maps.recipe.MapsConfiguration;

import comparators.NullsFirstComparator;

import container.AppContainer;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import lists.ListFactory;

import localization.Translator;

import runtime.Intrinsics;

import strings.StringComparison;

import text.LocalizedText;

/**
 * Holds the current maps configuration. Before setConfiguration, or after clearConfiguration,
 * reads see an empty location map.
 */
public final class MapsRepositoryImpl implements MapsRepository {
    public MapsConfiguration configuration;
    public final Translator localization;

    /**
     * Orders (id, location) pairs by the location's order field. The wrapped comparator decides
     * where a missing order goes.
     */
    public static final class PositionComparator<T> implements Comparator {
        public final Comparator comparator;

        public PositionComparator(Comparator comparator2) {
            this.comparator = comparator2;
        }

        @Override
        public int compare(Object obj, Object obj2) {
            return comparator.compare((Integer) ((LocationDetailConfigurationData) ((PairValue) obj).second).order, (Integer) ((LocationDetailConfigurationData) ((PairValue) obj2).second).order);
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
        // A missing configuration, or a missing locations map, is treated as empty.
        if (mapsConfiguration == null || (map2 = mapsConfiguration2.locations) == null) {
            map2 = EmptyMapValue.INSTANCE;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (Map.Entry entry : map2.entrySet()) {
            boolean include = true;
            // A null predicate keeps every location. Locations without tags are tested with an
            // empty list.
            if (predicate != null) {
                List<String> list = ((LocationDetailConfigurationData) entry.getValue()).tags;
                if (list == null) {
                    list = EmptyListValue.INSTANCE;
                }
                include = predicate.test(list);
            }
            if (include) {
                // The LinkedHashMap keeps the configuration's iteration order for the entries that
                // pass the filter.
                linkedHashMap.put(entry.getKey(), entry.getValue());
            }
        }

        // The zero, one and many branches all produce the same (key, value) pairs in map order.
        if (linkedHashMap.size() == 0) {
            mutableCollection = EmptyListValue.INSTANCE;
        } else {
            Iterator filteredIterator = linkedHashMap.entrySet().iterator();
            if (!filteredIterator.hasNext()) {
                mutableCollection = EmptyListValue.INSTANCE;
            } else {
                Map.Entry entry2 = (Map.Entry) filteredIterator.next();
                if (!filteredIterator.hasNext()) {
                    mutableCollection = ListFactory.listOf(new PairValue(entry2.getKey(), entry2.getValue()));
                } else {
                    mutableCollection = new ArrayList(linkedHashMap.size());
                    mutableCollection.add(new PairValue(entry2.getKey(), entry2.getValue()));
                    do {
                        Map.Entry entry3 = (Map.Entry) filteredIterator.next();
                        mutableCollection.add(new PairValue(entry3.getKey(), entry3.getValue()));
                    } while (filteredIterator.hasNext());
                }
            }
        }

        kMapEntryList = mutableCollection;
        // Each comparison resolves both localized names and lowercases them in the resolver's
        // locale. The comparison is therefore case-insensitive and follows the current language.
        if (sortByName) {
            Comparator<PairValue> anonymousComparator = new Comparator<PairValue>() {
                @Override
                public final int compare(PairValue left, PairValue right) {
                    String lowerCase = LocalizedText.resolve(MapsRepositoryImpl.this.localization, ((LocationDetailConfigurationData) left.second).name).toLowerCase(AppContainer.getResolver().getLocale());
                    Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
                    String lowerCase2 = LocalizedText.resolve(MapsRepositoryImpl.this.localization, ((LocationDetailConfigurationData) right.second).name).toLowerCase(AppContainer.getResolver().getLocale());
                    Intrinsics.checkNotNullExpressionValue(lowerCase2, "this as java.lang.String).toLowerCase(locale)");
                    return StringComparison.compareValues(lowerCase, lowerCase2);
                }
            };
            sortedEntries = (Iterable) IterableUtil.sortedWith(kMapEntryList,anonymousComparator);
        } else {
            sortedEntries = kMapEntryList;
        }
        final LinkedHashMap<String, LocationDetailConfigurationData> treeMap = new LinkedHashMap<>();
        // The order sort runs last, so order is the primary key. If the sort keeps equal elements
        // in place, locations with the same order stay in name order, or in configuration order.
        PositionComparator anonymousComparator2 = new PositionComparator(new NullsFirstComparator());
        Iterable locationsIterable = (Iterable) IterableUtil.sortedWith(sortedEntries,anonymousComparator2);
        // Ids are already unique, so no entries collapse. The returned map iterates in the sorted
        // order.
        MapUtil.toMap(locationsIterable,treeMap);
        return treeMap;
    }

    @Override
    public final LocationDetailConfigurationData getLocation(String str) {
        Map<?, ?> map;
        Intrinsics.checkNotNullParameter(str, "id");
        MapsConfiguration mapsConfiguration = this.configuration;
        MapsConfiguration mapsConfiguration2 = mapsConfiguration;
        if (mapsConfiguration == null || (map = mapsConfiguration2.locations) == null) {
            map = EmptyMapValue.INSTANCE;
        }
        // Returns null for an unknown id or when no configuration is set.
        return (LocationDetailConfigurationData) map.get(str);
    }

    @Override
    public final void clearConfiguration() {
        // After this, getLocations returns an empty map and getLocation returns null until the
        // next setConfiguration.
        this.configuration = null;
    }
}
