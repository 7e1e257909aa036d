package ui

import android.content.res.Resources
import kotlin.math.roundToInt

/** View measures: dp to pixels on this device. */
object ShadowHelper {
    @JvmStatic
    fun dp(value: Float): Int = (value * Resources.getSystem().displayMetrics.density).roundToInt()
}
