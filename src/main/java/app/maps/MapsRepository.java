/*
 * Contract for the store that holds the current maps configuration: replace or clear it, fetch one
 * location by key, or list locations filtered by their tags and optionally sorted by name.
 */
package app.maps;

import com.allevan.maps.recipe.LocationDetailConfigurationData;
import com.allevan.maps.recipe.MapsConfiguration;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.function.Predicate;

public interface MapsRepository {
    public void clearConfiguration();

    public LinkedHashMap<String, LocationDetailConfigurationData> getLocations(Predicate<List<String>> predicate, boolean sortByName);

    public LocationDetailConfigurationData getLocation(String locationKey);

    public void setConfiguration(MapsConfiguration mapsConfiguration);
}
