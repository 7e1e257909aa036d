package com.allevan.interfacekit.widgets.ui

import android.widget.TextView
import app.common.TextStyling
import app.textstyle.StyleNode
import app.textstyle.StyleRoot
import app.textstyle.TextStyleSpec
import colors.ColorResolver
import di.resolver
import localization.Translator
import registration.Parameters
import theme.BadgeTheme
import translation.translate as translateOrKey

/** Text styles and colours of the text widgets, under the root key "widgets". */
object WidgetStyles {
    private val root = StyleRoot("widgets")
    private val colors = BadgeTheme.Node(BadgeTheme.instance, "text")

    /** Shows the translation of [key] in [view] with the style of [node] and [sub] (over [preset]). */
    fun show(view: TextView, key: String?, node: String, sub: String, preset: TextStyleSpec.TextStyleIds) {
        view.text = key?.let { (resolver().resolve(Translator::class, Unit, Parameters()) as Translator).translateOrKey(it) }
        view.setTextColor(ColorResolver.resolve(resolver(), colors.pathFor(sub), BadgeTheme.defaults().text.primary))
        TextStyling.applyTextStyle(view, StyleNode(root, node).resolveStyle(sub, preset))
    }
}
