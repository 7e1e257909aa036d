/*
 * Contract exposing Bluetooth availability as a flow and a suspending request to enable it.
 */
package bluetooth;

import androidx.fragment.app.FragmentActivity;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.coroutines.Continuation;

public interface BluetoothService {
    MutableStateFlow getEnabled();

    Object requestEnable(FragmentActivity fragment, Continuation continuation);
}
