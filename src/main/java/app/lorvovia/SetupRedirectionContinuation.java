package app.lorvovia;

import com.allevan.interfacekit.navigation.route.Route;

import mi.r_2;

import si.i_2;

import support.AppContainer;

import xi.q_2;

@si.e_2(c = "com.allevan.interfacekit.ui.activity.LorvoViaActivity$setupRedirection$2", f = "LorvoViaActivity.kt", l = {}, m = "invokeSuspend")
public final class SetupRedirectionContinuation extends i_2 implements q_2 {
    public Route route;

    public SetupRedirectionContinuation(qi.d_2<? super SetupRedirectionContinuation> continuation) {
        super(3, (qi.d_2) continuation);
    }

    @Override
    public final Object g(Object routeArg, Object fragmentArg, Object completion) {
        SetupRedirectionContinuation setupRedirectionContinuation = new SetupRedirectionContinuation((qi.d_2) completion);
        setupRedirectionContinuation.route = (Route) routeArg;
        return setupRedirectionContinuation.x(r_2.a);
    }

    @Override
    public final Object x(Object result) {
        AppContainer.throwOnFailure(result);
        return this.route;
    }
}
