/*
 * Runs a coroutine body that loads one URL into a registration fragment's web view. As with other
 * suspend lambdas here, invoke builds a fresh instance through create, which copies the fragment
 * and the URL, and then calls invokeSuspend with UnitValue. invokeSuspend first rethrows any
 * failure passed in, then calls loadUrl on the binding's web view. It finishes in one step and
 * returns UnitValue.
 */
package app.registration;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.allevan.pelvalia.registration.ui.RegistrationFragment$updateUrl$1", f = "RegistrationFragment.kt", l = {}, m = "invokeSuspend")
public final class UpdateUrlCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $url;
    public final RegistrationFragment fragment;

    public UpdateUrlCoroutine(RegistrationFragment registrationFragment, String str, Continuation<? super UpdateUrlCoroutine> continuationWithType) {
        super(2, (Continuation) continuationWithType);
        this.fragment = registrationFragment;
        this.$url = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuationWithType) {
        return (Continuation<Unit>) (Continuation) new UpdateUrlCoroutine(this.fragment, this.$url, (Continuation) continuationWithType);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((UpdateUrlCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        RegistrationFragment.Companion companion = RegistrationFragment.Companion;
        // Accesses the fragment's binding when the coroutine runs, not when it is created, so the
        // binding must still exist by then.
        this.fragment.getBinding().webView.loadUrl(this.$url);
        return Unit.INSTANCE;
    }
}
