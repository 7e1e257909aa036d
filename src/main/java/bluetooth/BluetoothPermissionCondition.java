/*
 * A condition that blocks while the BluetoothService reports Bluetooth as unusable; its state
 * object wraps the same enabled flow, so both read one value.
 */
package bluetooth;

import com.allevan.core.conditions.ConditionInfo;

import condition.BaseCondition;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class BluetoothPermissionCondition extends BaseCondition {
    public static final Companion Companion = new Companion();
    /**
     * BluetoothModule registers the condition under this key string.
     */
    public static final ConditionInfo.Key KEY = new ConditionInfo.Key("Core.Bluetooth.Permissions");
    public final BluetoothService bluetoothService;

    public static final class Companion {
    }

    public BluetoothPermissionCondition(BluetoothService bluetoothService) {
        super(1);
        Intrinsics.checkNotNullParameter(bluetoothService, "bluetoothService");
        this.bluetoothService = bluetoothService;
    }

    @Override
    public final boolean isBlocked() {
        // Unboxes the flow's current Boolean; with BluetoothServiceImpl that is true only when the
        // adapter is on and permission is granted.
        return !((Boolean) this.bluetoothService.getEnabled().getValue()).booleanValue();
    }

    @Override
    public final BluetoothEnabledState createState() {
        MutableStateFlow enabled = this.bluetoothService.getEnabled();
        return new BluetoothEnabledState(enabled);
    }
}
