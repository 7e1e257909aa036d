package app.common

import android.util.TypedValue
import android.widget.TextView
import app.textstyle.TextStyleRepository
import app.textstyle.TextStyleSpec
import di.AppContainer
import registration.Parameters

/** Applies text styles to text views. */
object TextStyling {
    /**
     * Sets the spec's typeface and size (its styles' first size, else its preset's) on [view], and the colour
     * of its styles where one is configured.
     */
    @JvmStatic
    fun applyTextStyle(view: TextView, spec: TextStyleSpec) {
        val repository = AppContainer.get().resolve(TextStyleRepository::class, Unit, Parameters()) as TextStyleRepository
        view.typeface = repository.resolveTypeface(spec)
        val preset = repository.defaultSet.styles[spec.textStyleId]
        (spec.styles.firstNotNullOfOrNull { it.size } ?: preset?.size)?.let { view.setTextSize(TypedValue.COMPLEX_UNIT_SP, it) }
        spec.styles.firstNotNullOfOrNull { it.color }?.let { view.setTextColor(it.argb) }
    }
}
