/*
 * Loads the bundled configuration, resolves badge title styles by key against a headline preset,
 * and applies them to plain text views. The assertions then check which values come from the key's
 * own entry and which fall back to the preset. The styles are read only after the blocking load
 * has returned.
 */
package app.textstyle

import android.graphics.Typeface
import android.util.TypedValue
import android.widget.TextView
import app.common.ViewUtils
import config.ConfigLoader
import di.resolver
import features.FeatureContainer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import registration.Parameters

@RunWith(RobolectricTestRunner::class)
class TextStyleTest {
    @Test
    fun aStyleLookedUpByKeyIsAppliedFromTheBundledConfiguration() {
        runBlocking { (resolver().resolve(ConfigLoader::class, Unit, Parameters()) as ConfigLoader).load() }
        val context = RuntimeEnvironment.getApplication()
        // Converts a size in sp to pixels with the device's display metrics, the unit
        // TextView.textSize reports, so both sides of each size assertion use the same pixel
        // scale.
        val sp = { size: Float -> TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, context.resources.displayMetrics) }
        val badgeTitle = FeatureContainer.textStyles.badges.badgeTitle

        // "unlocked" is configured with a colour: the preset's font and size, the configured colour
        val unlocked = TextView(context)
        ViewUtils.applyTextStyle(unlocked, badgeTitle.resolveStyle("unlocked", TextStyleSpec.TextStyleIds.headlineS))
        assertEquals(sp(16f), unlocked.textSize, 0.01f)
        assertEquals(0xFF2E7D32.toInt(), unlocked.currentTextColor)
        // A typeface other than the default shows that the preset's font was set, even though this
        // key only configures a colour.
        assertNotSame(Typeface.DEFAULT, unlocked.typeface)

        // "locked" is configured with a size, which wins over the preset's
        val locked = TextView(context)
        ViewUtils.applyTextStyle(locked, badgeTitle.resolveStyle("locked", TextStyleSpec.TextStyleIds.headlineS))
        // A size of 14 sp instead of the preset's 16 sp shows that a size configured on the key
        // replaces the preset's size.
        assertEquals(sp(14f), locked.textSize, 0.01f)
        // collectPath gives the chain from the style group down to the key: the group name, then
        // the style name, then the key itself.
        assertEquals(listOf("badges", "badgeTitle", "locked"), badgeTitle.collectPath("locked"))
    }
}
