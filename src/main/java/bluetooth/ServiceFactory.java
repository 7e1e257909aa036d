package bluetooth;

import android.content.Context;

import com.google.android.gms.internal.measurement.q7_2;

import app.common.ServiceLocator;

import functions.Function2;

import java.util.Arrays;

import jvminternal.Intrinsics;
import jvminternal.LambdaBase;
import jvminternal.Reflection;

import kotlinx.coroutines.internal.l;

import lang.UnitValue;

import permissions.PermissionService;

import registration.Parameters;

import resolution.DependencyResolver;

public final class ServiceFactory extends LambdaBase implements Function2 {
    public static final ServiceFactory INSTANCE = new ServiceFactory();

    public ServiceFactory() {
        // Arity 2: the function takes the resolver and the Parameters.
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DependencyResolver dependencyResolver = (DependencyResolver) obj;
        Parameters parameters = (Parameters) obj2;
        Intrinsics.checkNotNullParameter(dependencyResolver, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Context and PermissionService are resolved with the UnitValue qualifier and empty
        // Parameters. The third argument becomes the scope in which BluetoothServiceImpl launches
        // its permission watcher.
        return new BluetoothServiceImpl((Context) ServiceLocator.unwrap(dependencyResolver.resolve(Reflection.getOrCreateKotlinClass(Context.class), UnitValue.INSTANCE, new Parameters(Arrays.copyOf(new Object[0], 0)))), (PermissionService) ServiceLocator.unwrap(dependencyResolver.resolve(Reflection.getOrCreateKotlinClass(PermissionService.class), UnitValue.INSTANCE, new Parameters(Arrays.copyOf(new Object[0], 0)))), q7_2.a(l.a));
    }
}
