/*
 * Holds, statically, an n_2 built around the DefaultProviderInit lambda.
 */
package app.analytics;

import mi.n_2;

public final class DefaultProviders {
    public final static n_2 defaultProvider;

    static {
        defaultProvider = new n_2<>(DefaultProviderInit.INSTANCE);
    }
}
