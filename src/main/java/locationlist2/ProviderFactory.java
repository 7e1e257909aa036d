/*
 * Provider binding for LocationListViewModel. Each invocation forwards the resolver and parameters
 * unchanged to ViewModelFactory.instance and returns the result typed as ViewModel.
 */
package locationlist2;

import androidx.lifecycle.ViewModel;

import resolution.DependencyResolver;
import registration.Parameters;

import xi.p_2;

import yi.j_2;
import kotlin.jvm.internal.Lambda;

public final class ProviderFactory extends Lambda implements p_2 {
    public ProviderFactory() {
        super(2);
    }

    @Override
    public Object p(Object obj, Object obj2) {
        DependencyResolver dependencyResolver = (DependencyResolver) obj;
        Parameters parameters = (Parameters) obj2;
        j_2.e(dependencyResolver, "$this$bindProvider");
        j_2.e(parameters, "params");
        return (ViewModel) ViewModelFactory.instance.p(dependencyResolver, parameters);
    }
}
