/*
 * Runs a coroutine body that loads one URL into a registration fragment's web view. As with other
 * suspend lambdas here, invoke builds a fresh instance through create, which copies the fragment
 * and the URL, and then calls invokeSuspend with UnitValue. invokeSuspend first rethrows any
 * failure passed in, then calls loadUrl on the binding's web view. It finishes in one step and
 * returns UnitValue.
 */
package app.registration;

import container.AppContainer;

import core.UnitValue;

import coroutines.CoroutineScope;

import continuation.ContinuationWithType;

import intrinsics.CoroutineState;

import suspending.KotlinMetadata;
import suspending.SuspendLambdaBase;

import functions.BinaryFunction;

@KotlinMetadata(c = "com.allevan.pelvalia.registration.ui.RegistrationFragment$updateUrl$1", f = "RegistrationFragment.kt", l = {}, m = "invokeSuspend")
public final class UpdateUrlCoroutine extends SuspendLambdaBase implements BinaryFunction {
    public final String $url;
    public final RegistrationFragment fragment;

    public UpdateUrlCoroutine(RegistrationFragment registrationFragment, String str, ContinuationWithType<? super UpdateUrlCoroutine> continuationWithType) {
        super(2, (ContinuationWithType) continuationWithType);
        this.fragment = registrationFragment;
        this.$url = str;
    }

    @Override
    public final ContinuationWithType<UnitValue> create(Object obj, ContinuationWithType<?> continuationWithType) {
        return (ContinuationWithType<UnitValue>) (ContinuationWithType) new UpdateUrlCoroutine(this.fragment, this.$url, (ContinuationWithType) continuationWithType);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((UpdateUrlCoroutine) (Object) create((CoroutineScope) scope, (ContinuationWithType) continuation)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineState state = CoroutineState.COROUTINE_SUSPENDED;
        AppContainer.throwOnFailure(result);
        RegistrationFragment.Companion companion = RegistrationFragment.Companion;
        // Accesses the fragment's binding when the coroutine runs, not when it is created, so the
        // binding must still exist by then.
        this.fragment.getBinding().webView.loadUrl(this.$url);
        return UnitValue.INSTANCE;
    }
}
