package bluetooth;

import android.content.Intent;

import app.AppContainer;

import continuation.ContinuationWithType;

import coroutinesupport.KotlinMetadata;
import coroutinesupport.SuspendLambda;

import functions.Function2;

import lang.UnitValue;

import suspension.CoroutineSingletons;

/* compiled from: EnableBluetoothHeadlessFragment.kt */
@KotlinMetadata(c = "com.allevan.core.bluetooth.EnableBluetoothHeadlessFragment$collectPermissions$2", f = "EnableBluetoothHeadlessFragment.kt", l = {}, m = "invokeSuspend")
public final class CollectPermissionsFragmentJob extends SuspendLambda implements Function2 {
    // Holds the value this job was created with; create makes a fresh job for each value.
    public boolean enabled;
    public final EnableBluetoothHeadlessFragment fragment;

    public CollectPermissionsFragmentJob(EnableBluetoothHeadlessFragment fragment,
            ContinuationWithType<? super CollectPermissionsFragmentJob> continuationWithType) {
        super(2, (ContinuationWithType) continuationWithType);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Boolean; each call builds a new job and runs it once.
        return ((CollectPermissionsFragmentJob) (Object) create(((Boolean) obj).booleanValue(), (ContinuationWithType<?>) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final ContinuationWithType<UnitValue> create(Object obj, ContinuationWithType<?> continuation) {
        CollectPermissionsFragmentJob job = new CollectPermissionsFragmentJob(fragment, (ContinuationWithType) continuation);
        // Unboxing a null argument would throw NullPointerException.
        job.enabled = (Boolean) obj;
        return (ContinuationWithType<UnitValue>) (ContinuationWithType) job;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result rethrows here, before anything is started.
        AppContainer.throwOnFailure(obj);

        // When true, the user is asked to turn Bluetooth on, and the outcome arrives with the
        // fragment's requestCode. When false, the fragment's result completes at once without a
        // prompt.
        if (this.enabled) {
            EnableBluetoothHeadlessFragment fragment = this.fragment;
            fragment.startActivityForResult(new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE"),
                    fragment.requestCode);
        } else {
            this.fragment.result.complete(UnitValue.INSTANCE);
        }
        // This job never suspends.
        return UnitValue.INSTANCE;
    }
}
