/*
 * Zero-argument supplier, used through its single instance as the lazy initializer for
 * OnboardingPage's status bar color. It resolves the current theme's "navigationBar" color path
 * through the app resolver and falls back to the default palette's fallback color.
 */
package onboarding;

import app.common.CommonHelpers;

import di.AppContainer;

import functions.ResultSupplier;

import java.util.ArrayList;

import kotlin.jvm.internal.Lambda;

import resolution.DependencyResolver;

import theme.BadgeTheme;
import theme.ThemeHolder;

public final class NavigationBarInitializer extends Lambda implements ResultSupplier {
    public static final NavigationBarInitializer instance = new NavigationBarInitializer();

    public NavigationBarInitializer() {
        super(0);
    }

    @Override
    public final Object invoke() {
        BadgeTheme theme = ThemeHolder.theme;
        DependencyResolver scope = AppContainer.get();
        ArrayList keys = theme.pathFor("navigationBar");
        BadgeTheme.Companion.getClass();
        return CommonHelpers.resolveColor(scope, keys, BadgeTheme.defaults().palette.fallback);
    }
}
