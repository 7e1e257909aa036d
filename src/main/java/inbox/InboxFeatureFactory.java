/*
 * Factory lambda given to FeatureBinder for the inbox. It null-checks the resolver and parameters
 * and returns a fresh InboxFeature on each call, resolving nothing, since the feature's
 * constructor takes no arguments.
 */
package inbox;

import runtime.Intrinsics;
import kotlin.jvm.internal.Lambda;

import resolution.DependencyResolver;

import registration.Parameters;

import xi.p_2;

public final class InboxFeatureFactory extends Lambda implements p_2 {

    public InboxFeatureFactory() {
        super(2);
    }

    @Override // xi.p_2
    public final Object p(Object receiver, Object args) {
        Intrinsics.checkNotNullParameter((DependencyResolver) receiver, "$this$null");
        Parameters it = (Parameters) args;
        Intrinsics.checkNotNullParameter(it, "it");

        return new InboxFeature();
    }
}
