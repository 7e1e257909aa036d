package app.lorvovia;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import databinding.MainActivityBinding;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlinx.coroutines.CoroutineScope;

import si.i_2;

import xi.p_2;

@DebugMetadata(c = "com.allevan.interfacekit.ui.activity.LorvoViaActivity$setupRootLayoutIfNeeded$2", f = "LorvoViaActivity.kt", l = {}, m = "invokeSuspend")
public final class SetupRootLayoutContinuation extends i_2 implements p_2<Object, Object, Object> {
    public final LorvoViaActivity activity;
    public final Fragment fragment;

    public SetupRootLayoutContinuation(LorvoViaActivity activity, Fragment fragment, Continuation<? super SetupRootLayoutContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> a(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SetupRootLayoutContinuation(this.activity, this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object p(Object scope, Object continuation) {
        return ((SetupRootLayoutContinuation) (Object) a((CoroutineScope) scope, (Continuation) continuation)).x(Unit.INSTANCE);
    }

    @Override
    public final Object x(Object result) {
        ResultKt.throwOnFailure(result);
        LorvoViaActivity lorvoViaActivity = this.activity;
        ((MainActivityBinding) lorvoViaActivity.binding.getValue()).placeholderView.setVisibility(8);
        MutableStateFlow routeState = lorvoViaActivity.getNavigationViewModel().routeState;
        Fragment rootFragment = this.fragment;
        routeState.setValue(rootFragment);
        FragmentManager supportFragmentManager = lorvoViaActivity.getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.replace(lorvoViaActivity.getLayoutResId(), rootFragment, null);
        // The root fragment also becomes the primary navigation fragment.
        transaction.setPrimaryNavigationFragment(rootFragment);
        transaction.commitNow();
        return Unit.INSTANCE;
    }
}
