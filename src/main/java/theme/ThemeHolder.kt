package theme

/** The theme node of the onboarding pages (their status bar colour is under "navigationBar"). */
object ThemeHolder {
    @JvmField
    val theme: BadgeTheme = BadgeTheme.Node(null, "onboarding")
}
