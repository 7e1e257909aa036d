/*
 * Java-callable forwards for views. One looks up a child view by id through ViewBindings and
 * returns null when nothing under the view has that id. The other applies a text style through
 * TextStyling.
 */
package app.common

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.textstyle.TextStyleSpec

/** View helpers of the bindings and list cells. */
object ViewUtils {
    @JvmStatic
    fun <T : View> findChildViewById(view: View, id: Int): T? = ViewBindings.findChildViewById(view, id)

    /**
     * Same arguments and effect as TextStyling.applyTextStyle.
     */
    @JvmStatic
    fun applyTextStyle(view: TextView, spec: TextStyleSpec) = TextStyling.applyTextStyle(view, spec)
}
