/*
 * Adapts LocationDetailDependencies to the provider passed to registrar.bind. It forwards the
 * resolver and parameters unchanged and casts the result to ViewModel, so a result that is not a
 * ViewModel fails with ClassCastException here.
 */
package locationdetail;

import androidx.lifecycle.ViewModel;

import registration.Parameters;

import resolution.DependencyResolver;

import xi.p_2;

import yi.j_2;
import kotlin.jvm.internal.Lambda;

public final class ProviderAdapter extends Lambda implements p_2 {
    public final p_2 delegate;

    public ProviderAdapter(LocationDetailDependencies dependencies) {
        super(2);
        delegate = dependencies;
    }

    @Override
    public final Object p(Object obj, Object obj2) {
        j_2.e((DependencyResolver) obj, "$this$bindProvider");
        j_2.e((Parameters) obj2, "params");
        return (ViewModel) delegate.p(obj, obj2);
    }
}
