/*
 * Loads the badges feature with a badge list given as JSON text, shows the screen in a
 * FragmentActivity, and checks the cards and the bottom sheet that a tap opens. The configuration
 * is loaded first. The cards are read from the list's view holders. The sheet is found as the
 * latest dialog and closed with its button.
 */
package app.badges

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.essence.fest.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import config.ConfigLoader
import di.resolver
import feature.Feature
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import registration.Parameters

@RunWith(RobolectricTestRunner::class)
class BadgesScreenTest {
    @Test
    fun badgesAreListedByStateAndATapOpensTheBadgesSheetWhichCloses() {
        runBlocking { (resolver().resolve(ConfigLoader::class, Unit, Parameters()) as ConfigLoader).load() }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The feature is resolved by the BadgesFeature.KEY qualifier and cast without its type
        // argument.
        val feature = resolver().resolve(Feature::class, BadgesFeature.KEY, Parameters()) as Feature<*>
        // as a deeplink gives it: the list as JSON text
        val badges = """[{"id":"early","label":"Early bird","text":"Came on day one","icon":"badge_star.png","unlocked":true},
            {"id":"night","label":"Night owl","icon":"badge_star.png"}]"""
        // The badges are one JSON string inside the object, not a JSON array, so the feature has
        // to parse that text itself.
        val screen = feature.load(JsonObject(mapOf("badges" to JsonPrimitive(badges))))
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        // Idling the main looper lets the list fill before its holders are read.
        ShadowLooper.idleMainLooper()

        val list = screen.requireView().findViewById<RecyclerView>(R.id.badgesList)!!
        // Two badges give two cards; a card with no holder would make the !! fail.
        val cards = (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
        val titles = cards.map { it.findViewById<TextView>(R.id.textView)!! }
        assertEquals(listOf("Early bird", "Night owl"), titles.map { it.text.toString() })
        // The first badge is unlocked and the second has no unlocked key, and the two titles get
        // different colours.
        assertEquals(0xFF2E7D32.toInt(), titles[0].currentTextColor)
        assertEquals(0xFF938F99.toInt(), titles[1].currentTextColor)

        // Tapping the first card opens a sheet showing that badge's text, after the looper runs.
        cards[0].performClick()
        ShadowLooper.idleMainLooper()
        // The newest dialog Robolectric has recorded is taken as the sheet.
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        assertTrue(sheet.isShowing)
        assertEquals("Came on day one", sheet.findViewById<TextView>(R.id.badgeSheetText)!!.text.toString())
        // The close button hides the sheet once the looper has run.
        sheet.findViewById<View>(R.id.badgeSheetClose)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(sheet.isShowing)
    }
}
