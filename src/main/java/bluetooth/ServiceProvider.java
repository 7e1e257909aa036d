/*
 * Condition builder bound under the Bluetooth permission key. It resolves the BluetoothService by
 * type and hands it to BluetoothServiceCreator, which returns a new BluetoothPermissionCondition.
 */
package bluetooth;

import app.common.ServiceLocator;

import kotlin.jvm.functions.Function2;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.Unit;

import registration.Parameters;

import resolution.DependencyResolver;

public final class ServiceProvider extends Lambda implements Function2 {
    public ServiceProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DependencyResolver dependencyResolver = (DependencyResolver) obj;
        Intrinsics.checkNotNullParameter(dependencyResolver, "$this$null");
        Intrinsics.checkNotNullParameter((Parameters) obj2, "it");
        // The parameters argument is only null-checked, so the condition depends only on the
        // resolved service.
        return BluetoothServiceCreator.INSTANCE.invoke(ServiceLocator.resolve(dependencyResolver.resolve(Reflection.getOrCreateKotlinClass(BluetoothService.class), Unit.INSTANCE, new Parameters(Arrays.copyOf(new Object[0], 0)))));
    }

}
