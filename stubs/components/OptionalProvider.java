// Stand-in, for compiling only: R8-merged library internals that app.dispatch.DispatchRunnable names in its kinds 0-12,
// which nothing in the program runs (its kinds 13-16 are the tracking client's). Only the members it names.
package components;

import inject.Deferred;
import inject.Provider;

/** Firebase components' optional provider: a delegate set once, and the handler waiting for it. */
public final class OptionalProvider {
    public static final Provider EMPTY_PROVIDER = () -> null;

    public Provider delegate = EMPTY_PROVIDER;
    public Deferred.DeferredHandler handler;
}
