package app.lorvovia;

import androidx.fragment.app.f0_2;
import androidx.fragment.app.n_2;
import androidx.fragment.app.y_2;
import androidx.fragment.app.z_2;

import databinding.MainActivityBinding;

import kotlinx.coroutines.flow.u0_2;

import mi.r_2;

import ol.d0_2;

import si.i_2;

import support.AppContainer;

import xi.p_2;

@si.e_2(c = "com.allevan.interfacekit.ui.activity.LorvoViaActivity$setupRootLayoutIfNeeded$2", f = "LorvoViaActivity.kt", l = {}, m = "invokeSuspend")
public final class SetupRootLayoutContinuation extends i_2 implements p_2 {
    public final LorvoViaActivity activity;
    public final n_2 fragment;

    public SetupRootLayoutContinuation(LorvoViaActivity activity, n_2 fragment, qi.d_2<? super SetupRootLayoutContinuation> continuation) {
        super(2, (qi.d_2) continuation);
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public final qi.d_2<r_2> a(Object value, qi.d_2<?> continuation) {
        return (qi.d_2<r_2>) (qi.d_2) new SetupRootLayoutContinuation(this.activity, this.fragment, (qi.d_2) continuation);
    }

    @Override
    public final Object p(Object scope, Object continuation) {
        return ((SetupRootLayoutContinuation) (Object) a((d0_2) scope, (qi.d_2) continuation)).x(r_2.a);
    }

    @Override
    public final Object x(Object result) {
        AppContainer.throwOnFailure(result);
        LorvoViaActivity lorvoViaActivity = this.activity;
        ((MainActivityBinding) lorvoViaActivity.binding.getValue()).placeholderView.setVisibility(8);
        u0_2 routeState = lorvoViaActivity.getNavigationViewModel().routeState;
        androidx.fragment.app.p_2 rootFragment = this.fragment;
        routeState.setValue(rootFragment);
        z_2 supportFragmentManager = lorvoViaActivity.i();
        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(supportFragmentManager);
        transaction.e(lorvoViaActivity.getNavigationManager(), rootFragment, null);
        // The root fragment also becomes the primary navigation fragment.
        y_2 currentManager = rootFragment.I;
        if (currentManager != null && currentManager != transaction.q) {
            throw new IllegalStateException("Cannot setPrimaryNavigation for Fragment attached to a different FragmentManager. Fragment "
                    + rootFragment.toString() + " is already attached to a FragmentManager.");
        }
        transaction.b(new f0_2.a_2(8, rootFragment));
        transaction.g();
        return r_2.a;
    }
}
