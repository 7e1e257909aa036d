package ui

import android.content.res.Resources
import android.os.Build
import android.view.View
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import kotlin.math.roundToInt

/** View measures and shadows: dp to pixels on this device, the colour of a view's shadow. */
object ShadowHelper {
    @JvmStatic
    fun dp(value: Float): Int = (value * Resources.getSystem().displayMetrics.density).roundToInt()

    @JvmStatic
    fun dp(value: Int): Int = dp(value.toFloat())

    /** Gives the view's elevation shadow that colour (where the platform draws coloured shadows). */
    @JvmStatic
    fun setShadowColor(view: View, color: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            view.outlineSpotShadowColor = color
            view.outlineAmbientShadowColor = color
        }
    }

    /** Raises the view by a small elevation and gives its shadow that colour. */
    @JvmStatic
    fun applyShadow(view: View, color: Int) {
        view.elevation = dp(4).toFloat()
        setShadowColor(view, color)
    }

    /** Whether the fragment lies under the window's status bar, that is, it is not shown as a dialog of its own. */
    @JvmStatic
    fun appliesTo(fragment: Fragment): Boolean = !(fragment is DialogFragment && fragment.showsDialog)

    /** Colours the window's status bar; no window, no change. */
    @JvmStatic
    fun applyStatusBarColor(window: Window?, color: Int) {
        window?.statusBarColor = color
    }
}
