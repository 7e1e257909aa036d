/*
 * Function object that builds a BluetoothPermissionCondition from a BluetoothService;
 * ServiceProvider calls its shared INSTANCE after resolving the service.
 */
package bluetooth;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class BluetoothServiceCreator extends FunctionReferenceImpl implements Function1 {
    public static final BluetoothServiceCreator INSTANCE = new BluetoothServiceCreator();

    public BluetoothServiceCreator() {
        super(1, BluetoothPermissionCondition.class, "<init>", "<init>(Lcom/allevan/core/bluetooth/BluetoothService;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        // A wrong argument type fails here with ClassCastException, and a null fails the check.
        Intrinsics.checkNotNullParameter((BluetoothService) obj, "p0");
        return new BluetoothPermissionCondition(((BluetoothService) obj));
    }
}
