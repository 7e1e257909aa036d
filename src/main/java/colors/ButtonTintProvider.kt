package colors

import android.content.res.ColorStateList
import di.AppContainer
import theme.BadgeTheme

/** The tint of a screen's navigation buttons: the "icon" colour of [colors]. */
class ButtonTintProvider(private val colors: BadgeTheme) {
    fun tint(): ColorStateList =
        ColorStateList.valueOf(ColorResolver.resolve(AppContainer.get(), colors.pathFor("icon"), BadgeTheme.defaults().iconColors.primary))
}
