package app.lorvovia;

import com.allevan.interfacekit.navigation.route.Route;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import si.i_2;

import xi.q_2;

@DebugMetadata(c = "com.allevan.interfacekit.ui.activity.LorvoViaActivity$setupRedirection$2", f = "LorvoViaActivity.kt", l = {}, m = "invokeSuspend")
public final class SetupRedirectionContinuation extends i_2 implements q_2<Object, Object, Object, Object> {
    public Route route;

    public SetupRedirectionContinuation(Continuation<? super SetupRedirectionContinuation> continuation) {
        super(3, (Continuation) continuation);
    }

    @Override
    public final Object g(Object routeArg, Object fragmentArg, Object completion) {
        SetupRedirectionContinuation setupRedirectionContinuation = new SetupRedirectionContinuation((Continuation) completion);
        setupRedirectionContinuation.route = (Route) routeArg;
        return setupRedirectionContinuation.x(Unit.INSTANCE);
    }

    @Override
    public final Object x(Object result) {
        ResultKt.throwOnFailure(result);
        return this.route;
    }
}
