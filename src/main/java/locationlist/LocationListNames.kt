package locationlist

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageButton
import com.allevan.interfacekit.filtering.FilteringHandler
import com.allevan.interfacekit.filtering.FilteringInfo
import com.allevan.interfacekit.navigation.feature.info.FeatureInfo
import com.allevan.interfacekit.navigation.feature.info.FeatureKey
import com.allevan.interfacekit.navigation.route.Route
import com.allevan.interfacekit.ui.views.navigationcontrols.KibaToolbar
import kotlinx.serialization.json.JsonElement
import localization.Translator
import routing.RouteResolver

// The forms the location list calls the shared classes by.

/** The current filtering as its options stand (what the list keeps over a restart). */
internal fun FilteringHandler.currentFiltering(): FilteringInfo? = currentFilteringInfo()

/** The feature a destination (a deeplink) opens; none for no destination or one that names no feature. */
internal fun RouteResolver.resolve(destination: String?, params: Map<String, String>?): FeatureInfo? =
    destination?.let { (resolve(it, params) as? Route.Push)?.featureInfo }

internal val FeatureInfo.featureKey: FeatureKey get() = key

internal fun FeatureInfo.copy(data: JsonElement?): FeatureInfo = copy(params = data)

/** The translation of [key]; else the key itself, or [default] where the key is empty. */
internal fun Translator.translate(key: String, default: String?): String =
    translate(key) ?: key.ifEmpty { default ?: key }

/** Adds an image button with [icon] at [index] of the [side] (tinted in the toolbar's icon tint where [tinted]). */
internal fun KibaToolbar.addButton(
    text: String?,
    icon: Drawable?,
    index: Int,
    side: KibaToolbar.Side,
    tinted: Boolean,
    onClick: (View) -> Unit,
) {
    val button = ImageButton(context).apply {
        setImageDrawable(icon)
        contentDescription = text
        background = null
        if (tinted) imageTintList = title.textColors
        setOnClickListener(onClick)
    }
    buttons(side).addView(button, index.coerceAtMost(buttons(side).childCount))
}
