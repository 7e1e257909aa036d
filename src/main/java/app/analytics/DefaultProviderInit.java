/*
 * Zero-argument Kotlin lambda whose d() builds a fresh AnalyticsProvider named "default" on each
 * call; INSTANCE is the one shared lambda.
 */
package app.analytics;

import kotlin.jvm.internal.Lambda;

public final class DefaultProviderInit extends Lambda implements xi.a_2 {
    public static final DefaultProviderInit INSTANCE;

    static {
        INSTANCE = new DefaultProviderInit();
    }

    public DefaultProviderInit() {
        super(0);
    }

    @Override
    public Object d() {
        return new AnalyticsProvider("default");
    }
}
