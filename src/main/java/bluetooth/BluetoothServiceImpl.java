/*
 * Tracks whether Bluetooth can be used by combining two flags, adapter on and permission granted,
 * into one Boolean state flow. The constructor reads the adapter's current state, registers
 * EnableStateReceiver for adapter state broadcasts and launches PermissionWatcher on the given
 * scope. The receiver updates the adapter flag and calls updateState to republish. requestEnable
 * hands off to EnableBluetoothRequest.
 */
package bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.IntentFilter;

import androidx.fragment.app.FragmentActivity;

import di.AppContainer;
import kotlinx.coroutines.BuildersKt;

import flows.StateFlowFactory;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.internal.ContextScope;

import kotlin.Unit;

import logging.Logger;

import permissions.PermissionService;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class BluetoothServiceImpl implements BluetoothService {
    /**
     * Starts false, so observers see Bluetooth as unusable until updateState publishes otherwise.
     */
    public final MutableStateFlow enabledState = StateFlowFactory.create(Boolean.valueOf(false));
    public boolean bluetoothEnabled;
    public boolean hasPermission;

    public BluetoothServiceImpl(Context context, PermissionService permissionService, ContextScope scope) {
        EnableStateReceiver enableStateReceiver = new EnableStateReceiver(this);
        // A SecurityException anywhere in this block is logged, and the steps after the throw,
        // such as the receiver registration and the watcher launch, are skipped.
        try {
            BluetoothAdapter adapter = context.getSystemService(BluetoothManager.class).getAdapter();
            boolean z = false;
            if (adapter != null) {
                // A missing adapter counts as disabled.
                z = adapter.isEnabled();
            }
            this.bluetoothEnabled = z;
            // hasPermission is still false at this point, so this publishes false whatever the
            // adapter state is.
            updateState();
            context.registerReceiver(enableStateReceiver, new IntentFilter("android.bluetooth.adapter.action.STATE_CHANGED"));
            BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PermissionWatcher(this, permissionService, null));
        } catch (SecurityException e) {
            Logger.log(AppContainer.get().logger(), "Trying to access BluetoothService without permission", e, new Object[0], 2);
        }
    }

    @Override
    public final MutableStateFlow getEnabled() {
        return this.enabledState;
    }

    @Override
    public final Object requestEnable(FragmentActivity fragment, Continuation continuation) {
        Object result = EnableBluetoothRequest.request(fragment, continuation);
        // Passes COROUTINE_SUSPENDED through so the caller suspends; any other result is replaced
        // by Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public final void updateState() {
        boolean z;
        MutableStateFlow u0_2Var = this.enabledState;
        // Both flags must hold: for example, an adapter that is on while permission is missing
        // gives false.
        if (this.bluetoothEnabled && this.hasPermission) {
            z = true;
        } else {
            z = false;
        }
        u0_2Var.setValue(Boolean.valueOf(z));
    }

}
