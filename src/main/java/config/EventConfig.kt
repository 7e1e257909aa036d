package config

import theme.BadgeTheme

/** The colour configuration of the event's screens. */
object EventConfig {
    @JvmField
    val current = Current()

    class Current {
        /** The activity detail's colours ("activityDetail"), e.g. its favourite icon's tint ("myActivityIcon"). */
        @JvmField
        val badgeTheme: BadgeTheme = BadgeTheme.Node(null, "activityDetail")
    }
}
