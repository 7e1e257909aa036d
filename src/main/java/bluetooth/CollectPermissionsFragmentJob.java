/*
 * Coroutine body that runs with a Boolean for the headless enable fragment. When the Boolean is
 * true, it starts the system activity asking to turn Bluetooth on, using the fragment's
 * requestCode. When it is false, it completes the fragment's result at once. invoke builds a fresh
 * copy through create, which stores the Boolean, and then runs invokeSuspend, which finishes
 * without suspending.
 */
package bluetooth;

import android.content.Intent;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/* compiled from: EnableBluetoothHeadlessFragment.kt */
@DebugMetadata(c = "com.allevan.core.bluetooth.EnableBluetoothHeadlessFragment$collectPermissions$2", f = "EnableBluetoothHeadlessFragment.kt", l = {}, m = "invokeSuspend")
public final class CollectPermissionsFragmentJob extends SuspendLambda implements Function2<Object, Object, Object> {
    // Set by create from the Boolean argument; it picks the branch in invokeSuspend.
    public boolean enabled;
    public final EnableBluetoothHeadlessFragment fragment;

    public CollectPermissionsFragmentJob(EnableBluetoothHeadlessFragment fragment,
            Continuation<? super CollectPermissionsFragmentJob> continuationWithType) {
        super(2, (Continuation) continuationWithType);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a non-null Boolean, because unboxing a null throws before
        // create runs.
        return ((CollectPermissionsFragmentJob) (Object) create(((Boolean) obj).booleanValue(), (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        CollectPermissionsFragmentJob job = new CollectPermissionsFragmentJob(fragment, (Continuation) continuation);
        job.enabled = (Boolean) obj;
        return (Continuation<Unit>) (Continuation) job;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure, before either branch runs.
        ResultKt.throwOnFailure(obj);

        if (this.enabled) {
            EnableBluetoothHeadlessFragment fragment = this.fragment;
            // The outcome comes back through the fragment's activity result under requestCode;
            // result is not completed on this path.
            fragment.startActivityForResult(new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE"),
                    fragment.requestCode);
        } else {
            // Completes the fragment's result without starting the enable request.
            this.fragment.result.complete(Unit.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
