/*
 * Resolves the Maps.LocationDetail feature after loading the configuration. It loads the feature
 * with the JSON of a LocationDetailData for main-stage and hosts the fragment in a bare activity.
 * It then checks that the widget list shows the location's name, its subtitle, and then its
 * collection's widget text, in that order.
 */
package locationdetail

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.allevan.interfacekit.navigation.feature.info.FeatureKey
import com.allevan.maps.locationdetail.LocationDetailData
import com.essence.fest.R
import config.ConfigLoader
import di.resolver
import feature.Feature
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import registration.Parameters

@RunWith(RobolectricTestRunner::class)
class LocationDetailTest {
    /**
     * Flattens a view tree into its TextView texts in child order; non-text leaves add nothing.
     */
    private fun View.texts(): List<String> = if (this is TextView) listOf(text.toString())
    else (this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).texts() } }.orEmpty()

    @Test
    fun aLocationShowsItsNameAndSubtitleThenTheWidgetsOfItsCollection() {
        runBlocking { (resolver().resolve(ConfigLoader::class, Unit, Parameters()) as ConfigLoader).load() }
        @Suppress("UNCHECKED_CAST")
        val feature = resolver().resolve(Feature::class, FeatureKey("Maps.LocationDetail"), Parameters()) as Feature<Any>
        // The detail data names the location by id, main-stage, together with its analytics name.
        val fragment = feature.load(LocationDetailData("main-stage", LocationDetailData.Analytics("locations")).toJson())
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = controller.get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Lets the fragment load and bind its widgets before the list is read.
        ShadowLooper.idleMainLooper()

        val list = fragment.requireView().findViewById<RecyclerView>(R.id.widgetCollectionRecyclerView)!!
        assertEquals(
            listOf("Main Stage", "Concerts all day", "The main stage opens at noon, the last concert starts at ten."),
            list.texts().filter { it.isNotEmpty() },
        )
        controller.pause().stop().destroy()
    }
}
