/*
 * Loads the bundled configuration, then reads map locations from MapsRepository: all of them,
 * those whose tag set contains "stage", and one by id. Once the "recipe" MapsRecipe is reset, the
 * repository has no locations left and the same id gives null.
 */
package app.maps

import config.ConfigLoader
import di.resolver
import java.util.function.Predicate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import registration.Parameters

@RunWith(RobolectricTestRunner::class)
class MapsContentTest {
    @Test
    fun bundledLocationsByTagAndByIdUntilReset() = runBlocking {
        (resolver().resolve(ConfigLoader::class, Unit, Parameters()) as ConfigLoader).load()
        val maps = resolver().resolve(MapsRepository::class, Unit, Parameters()) as MapsRepository

        // by name, then by order (none before any)
        assertEquals(
            listOf("Food Court", "Main Stage", "Tent Stage", "First Aid", "Info Point"),
            maps.getLocations(null, true).values.map { it.name },
        )
        // The predicate is tested against each location's tags; the keys are the location ids, in
        // the same order as in the full list.
        assertEquals(listOf("main-stage", "tent-stage"), maps.getLocations(Predicate { "stage" in it }, true).keys.toList())
        assertEquals("Street food and drinks", maps.getLocation("food-court")?.subtitle)

        (resolver().resolve(MapsRecipe::class, "recipe", Parameters()) as MapsRecipe).reset()
        // Reset clears the locations the repository hands out, so the full list is empty and the
        // lookup by id below fails.
        assertEquals(0, maps.getLocations(null, false).size)
        assertNull(maps.getLocation("food-court"))
    }
}
