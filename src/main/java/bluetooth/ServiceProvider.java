package bluetooth;

import app.common.ServiceLocator;

import functions.Function2;

import java.util.Arrays;

import jvminternal.Intrinsics;
import jvminternal.LambdaBase;
import jvminternal.Reflection;

import lang.UnitValue;

import registration.Parameters;

import resolution.DependencyResolver;

public final class ServiceProvider extends LambdaBase implements Function2 {
    public ServiceProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DependencyResolver dependencyResolver = (DependencyResolver) obj;
        Intrinsics.checkNotNullParameter(dependencyResolver, "$this$null");
        Intrinsics.checkNotNullParameter((Parameters) obj2, "it");
        // Resolves the BluetoothService bound in BluetoothModule with the same class and
        // qualifier, and wraps it in a new condition on every call. The Parameters argument is
        // only null-checked.
        return BluetoothServiceCreator.INSTANCE.invoke(ServiceLocator.unwrap(dependencyResolver.resolve(Reflection.getOrCreateKotlinClass(BluetoothService.class), UnitValue.INSTANCE, new Parameters(Arrays.copyOf(new Object[0], 0)))));
    }

}
