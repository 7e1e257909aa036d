package config

import colors.ColorResolver
import di.AppContainer
import theme.BadgeTheme
import theme.ColorSet

/** The schedule's colour configuration. */
class ScheduleConfig {
    class Colors {
        /**
         * The timeline's colours ("timeline"): its hours' label, line and now-indicator ("hours"), its borders
         * ("general"), the now-indicator ("timeIndicator") and the panels before and after now ("past", "future").
         */
        open class Timeline : ColorSet(null, "timeline") {
            @JvmField
            val hours = ColorSet(this, "hours")

            @JvmField
            val general = ColorSet(this, "general")

            /** The node the panels' colours are keyed under. */
            val style: BadgeTheme get() = this

            fun timeIndicatorColor(): Int =
                ColorResolver.resolve(AppContainer.get(), keysFor("timeIndicator"), defaults().indicator.primary)
        }
    }
}
