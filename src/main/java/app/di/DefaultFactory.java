/*
 * Zero-argument factory that creates a ColorCache from the application container's resolver on
 * each call.
 */
package app.di;

import app.common.ColorCache;

import di.AppContainer;

import kotlin.jvm.internal.Lambda;

import functions.ResultSupplier;

public final class DefaultFactory extends Lambda implements ResultSupplier {
    /**
     * A single shared instance is enough because the factory keeps no state of its own.
     */
    public static final DefaultFactory instance = new DefaultFactory();

    public DefaultFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ColorCache.create(AppContainer.get());
    }
}
