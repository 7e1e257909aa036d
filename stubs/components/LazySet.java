// Stand-in, for compiling only: R8-merged library internals that app.dispatch.DispatchRunnable names in its kinds 0-12,
// which nothing in the program runs (its kinds 13-16 are the tracking client's). Only the members it names.
package components;

import java.util.HashSet;
import java.util.Set;

/** Firebase components' lazy set: its providers until it is resolved, then the values. */
public final class LazySet {
    public Set actualSet;
    public final Set providers = new HashSet();
}
