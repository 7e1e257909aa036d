package mapscolors

import colors.ColorResolver
import com.allevan.interfacekit.color.DefaultColors
import di.AppContainer
import theme.BadgeTheme

/** The maps screens' colours: the location list's ("maps", "locationList"). */
object MapsColors {
    @JvmField
    val locationList = LocationList()

    class LocationList : BadgeTheme.Node(BadgeTheme.Node(null, "maps"), "locationList") {
        fun backgroundColor(): Int = ColorResolver.resolve(AppContainer.get(), pathFor("background"), defaults().background.primary)

        /** The path of the colour [key] of the list. */
        fun colorList(key: String): ArrayList<String> = pathFor(key)

        fun statusBar() = DefaultColors.StatusBar(DefaultColors.StatusBar.Style.DARK)
    }
}
