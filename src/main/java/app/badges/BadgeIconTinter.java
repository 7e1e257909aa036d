/*
 * Sizes and tints the backdrop image of the badge bottom sheet once its layout is known. run sets
 * the image to the sheet's full width and to a height derived from the header's top, half the icon
 * size and a bottom padding, then tints it with the icon theme's background colour.
 */
package app.badges;

import android.content.res.ColorStateList;
import android.widget.FrameLayout;

import colors.ColorResolver;

import di.AppContainer;

import kotlin.reflect.KProperty;

import theme.BadgeTheme;

import java.util.ArrayList;

import sheet.BottomSheetBinding;

import resolution.DependencyResolver;

import badgestyle.BadgeStyles;

public final class BadgeIconTinter implements Runnable {
    public final BottomSheetBinding binding;
    public final int iconSize;
    public final int bottomPadding;

    public BadgeIconTinter(BottomSheetBinding binding, int iconSize, int bottomPadding) {
        this.binding = binding;
        this.iconSize = iconSize;
        this.bottomPadding= bottomPadding;
    }

    @Override
    public final void run() {
        KProperty<Object>[] delegatedProperties = BadgesScreen.delegatedProperties;
            // The tinted image reaches from the top down to half of the icon below the header.
            int headerTop = binding.header.getTop() +
                    (iconSize / 2) + bottomPadding;
            // getTop and getWidth are zero before layout, so this must run after the sheet has
            // been laid out.
            binding.icon.setLayoutParams(new FrameLayout.LayoutParams(binding.root.getWidth(), headerTop));
            BadgeTheme iconTheme = BadgeStyles.modules.iconTheme;
            iconTheme.getClass();
            DependencyResolver scopeHolder = AppContainer.get();
            ArrayList styles = iconTheme.pathFor("background");
            BadgeTheme.Companion.getClass();
            binding.icon.setImageTintList(ColorStateList.valueOf(ColorResolver.resolve(scopeHolder, styles, BadgeTheme.defaults().iconColors.primary)));
    }
}
