package com.allevan.interfacekit.widgets.initializer

import app.params.WidgetParameters
import kotlinx.serialization.Serializable

/** Parameters of a widget that a tap redirects to the route link [onTap]. */
interface RedirectingWidgetParameters {
    val onTap: String?
}

/** The text widget: a text key. */
@Serializable
data class TextWidgetParameters(val text: String) : WidgetParameters<TextWidgetParameters>

/** The title-and-subtitle widget: two text keys. */
@Serializable
data class TitleSubtitleWidgetParameters(val title: String, val subtitle: String? = null) :
    WidgetParameters<TitleSubtitleWidgetParameters>

/** The full-width image widget: the image's asset name, its description (a text key), its tracking and route. */
@Serializable
data class FullWidthImageWidgetParameters(
    val imageData: String,
    val contentDescription: String? = null,
    val tracking: Tracking,
    override val onTap: String? = null,
) : WidgetParameters<FullWidthImageWidgetParameters>, RedirectingWidgetParameters

/** A widget's name in analytics. */
@Serializable
data class Tracking(val name: String)

/** An analytics event that a tap sends: its name and parameters. */
@Serializable
data class TapAnalytics(val name: String, val parameters: Map<String, String> = emptyMap())

/** The links-collection widget: rows of an icon and a title, each opening its route link. */
@Serializable
data class LinksCollectionWidgetParameters(val links: List<Link>) : WidgetParameters<LinksCollectionWidgetParameters> {
    @Serializable
    data class Link(
        val text: String? = null,
        val icon: String,
        val shouldColor: Boolean = false,
        val onTap: String,
        val analytics: TapAnalytics? = null,
    )
}

/** The image-collection widget: a row of images with labels, each opening its route link. */
@Serializable
data class ImageCollectionWidgetParameters(val items: List<Item>) : WidgetParameters<ImageCollectionWidgetParameters> {
    @Serializable
    data class Item(
        val image: String,
        val label: String? = null,
        val accessibilityName: String? = null,
        val onTap: String,
        val analytics: TapAnalytics? = null,
    )
}

/** The analytics event of a tap. */
fun TapAnalytics.toEvent(): app.widget.WidgetEventAnalytics =
    app.widget.WidgetEventAnalytics(events.AnalyticsEvent(name), parameters.mapKeys { events.EventParams(it.key) })
