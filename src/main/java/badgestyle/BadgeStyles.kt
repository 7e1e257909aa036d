package badgestyle

import theme.BadgeTheme

/** The colour theme of the badges screen: its cards (and their text) and the badge sheet's icon. */
object BadgeStyles {
    @JvmField
    val modules = Modules()

    class Modules : BadgeTheme.Node(null, "badges") {
        @JvmField
        val cardTheme = CardTheme(this)

        @JvmField
        val iconTheme: BadgeTheme = Node(this, "icon")
    }

    class CardTheme(parent: BadgeTheme) : BadgeTheme.Node(parent, "card") {
        @JvmField
        val textTheme: BadgeTheme = Node(this, "text")
    }
}
