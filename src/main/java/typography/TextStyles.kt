package typography

import app.textstyle.StyleNode
import app.textstyle.StyleRoot
import app.textstyle.TextStyleIds
import app.textstyle.TextStyleNode
import app.textstyle.TextStyleSpec

/** The text styles of the onboarding's main card page; its top bar's title is under "topBar", "title". */
object TextStyles {
    @JvmField
    val onboardingMainCard = OnboardingMainCard()

    class OnboardingMainCard : StyleRoot("onboardingMainCard") {
        val card = Card(this)
    }

    class Card(parent: TextStyleNode) : StyleNode(parent, "card") {
        /** The style configured for [subKey] of the card, else the preset [id]. */
        fun style(subKey: String, id: TextStyleIds): TextStyleSpec = resolveStyle(subKey, id)
    }
}
