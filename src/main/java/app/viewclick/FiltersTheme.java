/*
 * Describes filter badge colors as a BadgeTheme subtree keyed "filters" with one FilterTheme child
 * keyed "filter". borderColor looks up a "border" entry under this node, and the three StateColors
 * classes nested in FilterTheme each pair a default color with a selected color taken from
 * BadgeTheme.defaults(). Each node hands its parent to the superclass constructor and reports a
 * fixed key, so keys nest as filters, filter, then background, border or name.
 */
package app.viewclick;

import com.allevan.interfacekit.color.Color;

import colors.ColorResolver;

import di.AppContainer;

import resolution.DependencyResolver;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import theme.BadgeTheme;
import theme.StateColors;

public final class FiltersTheme extends BadgeTheme {

    public final String key;
    public final FilterTheme filter;

    public FiltersTheme(BadgeTheme parent) {
        super(parent);
        Intrinsics.checkNotNullParameter(parent, "parent");

        this.key = "filters";
        this.filter = new FilterTheme(this);
    }

    @Override
    public final String getKey() {
        return this.key;
    }

    /**
     * Gets the resolver from AppContainer on every call and passes it, the ArrayList from
     * pathFor("border") and the defaults' border.base to ColorResolver.resolve, returning its int;
     * border.base is re-read from BadgeTheme.defaults() on each call.
     */
    public final int borderColor() {
        DependencyResolver scope = AppContainer.get();
        String str = "border";
        ArrayList path = pathFor(str);
        BadgeTheme.Companion.getClass();
        return ColorResolver.resolve(scope, path, BadgeTheme.defaults().border.base);
    }

    public static final class FilterTheme extends BadgeTheme {

        public final String key;

        public FilterTheme(FiltersTheme parent) {
            super(parent);
            Intrinsics.checkNotNullParameter(parent, "parent");

            this.key = "filter";
        }

        @Override
        public final String getKey() {
            return this.key;
        }

        /**
         * Keyed "background": the default state uses the defaults' surface.base and the selected
         * state uses accent.base. The field named borderColor holds that accent.base and is what
         * getSelectedColor returns.
         */
        public static final class BackgroundColors extends StateColors {

            public final String key;
            public final Color backgroundColor;
            public final Color borderColor;

            public BackgroundColors(FilterTheme parent) {
                super(parent);

                this.key = "background";
                BadgeTheme.Companion.getClass();
                // Both colors are read from BadgeTheme.defaults() once, at construction, unlike
                // borderColor() in the outer class, which reads them on every call.
                this.backgroundColor = BadgeTheme.defaults().surface.base;
                this.borderColor = BadgeTheme.defaults().accent.base;
            }

            @Override
            public final String getKey() {
                return this.key;
            }

            @Override
            public final Color getDefaultColor() {
                return this.backgroundColor;
            }

            @Override
            public final Color getSelectedColor() {
                return this.borderColor;
            }
        }

        /**
         * Keyed "border": the defaults' border.base for the default state and accent.base for the
         * selected state; here the field named backgroundColor holds accent.base and feeds
         * getSelectedColor.
         */
        public static final class BorderColors extends StateColors {

            public final String key;
            public final Color borderColor;
            public final Color backgroundColor;

            public BorderColors(FilterTheme parent) {
                super(parent);

                this.key = "border";
                BadgeTheme.Companion.getClass();
                this.borderColor = BadgeTheme.defaults().border.base;
                this.backgroundColor = BadgeTheme.defaults().accent.base;
            }

            @Override
            public final String getKey() {
                return this.key;
            }

            @Override
            public final Color getDefaultColor() {
                return this.borderColor;
            }

            @Override
            public final Color getSelectedColor() {
                return this.backgroundColor;
            }
        }

        /**
         * Keyed "name": text uses the defaults' text.primary normally and text.onAccent when
         * selected, the same onAccent color a pin glyph falls back to in PinBitmapFlow.
         */
        public static final class NameColors extends StateColors {

            public final String key;
            public final Color textColor;
            public final Color selectedTextColor;

            public NameColors(FilterTheme parent) {
                super(parent);

                this.key = "name";
                BadgeTheme.Companion.getClass();
                this.textColor = BadgeTheme.defaults().text.primary;
                this.selectedTextColor = BadgeTheme.defaults().text.onAccent;
            }

            @Override
            public final String getKey() {
                return this.key;
            }

            @Override
            public final Color getDefaultColor() {
                return this.textColor;
            }

            @Override
            public final Color getSelectedColor() {
                return this.selectedTextColor;
            }
        }
    }
}
