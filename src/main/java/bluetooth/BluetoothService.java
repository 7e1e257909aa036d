package bluetooth;

import androidx.fragment.app.q_2;

import kotlinx.coroutines.flow.u0_2;

import requests.RequestContinuation;

public interface BluetoothService {
    u0_2 getEnabled();

    /**
     * May suspend: BluetoothServiceImpl returns COROUTINE_SUSPENDED while the request is pending.
     */
    Object requestEnable(q_2 fragment, RequestContinuation continuation);
}
