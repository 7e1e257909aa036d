package theme

import app.viewclick.FiltersTheme
import colors.ButtonTintProvider
import colors.ColorResolver
import di.AppContainer

/** The maps screens' colours ("maps"): the geo map's bottom sheet, filter bar, buttons and pins. */
object MapsTheme {
    private val root = BadgeTheme.Node(null, "maps")

    @JvmField
    val bottomSheet = BottomSheet(root)

    @JvmField
    val geoMap = GeoMap(root)

    class BottomSheet(parent: BadgeTheme) : BadgeTheme.Node(parent, "bottomSheet") {
        val colors: BadgeTheme get() = this

        fun backgroundColor(): Int = ColorResolver.resolve(AppContainer.get(), pathFor("background"), defaults().background.primary)
    }

    class GeoMap(parent: BadgeTheme) : BadgeTheme.Node(parent, "geoMap") {
        val filteringBar = FiltersTheme(this)
        val searchButton = BadgeTheme.Node(this, "searchButton")
        val currentLocationButton = BadgeTheme.Node(this, "currentLocationButton")
        val pin = BadgeTheme.Node(this, "pin")

        /** The tint of the back and close buttons. */
        fun navigationControls() = ButtonTintProvider(BadgeTheme.Node(this, "navigationControls"))
    }
}
