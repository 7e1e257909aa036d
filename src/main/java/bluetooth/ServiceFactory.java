/*
 * Provider function that builds a BluetoothServiceImpl. It resolves Context and PermissionService
 * from the dependency resolver with empty parameters and passes the service a scope that q7_2.a
 * makes from Dispatchers.getMain().
 */
package bluetooth;

import android.content.Context;

import com.google.android.gms.internal.measurement.q7_2;

import app.common.ServiceLocator;

import kotlin.jvm.functions.Function2;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;

import permissions.PermissionService;

import registration.Parameters;

import resolution.DependencyResolver;

public final class ServiceFactory extends Lambda implements Function2 {
    /**
     * Shared instance that BluetoothModule passes as the BluetoothService provider.
     */
    public static final ServiceFactory INSTANCE = new ServiceFactory();

    public ServiceFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DependencyResolver dependencyResolver = (DependencyResolver) obj;
        Parameters parameters = (Parameters) obj2;
        Intrinsics.checkNotNullParameter(dependencyResolver, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Each dependency is resolved by type with Unit as qualifier and no parameters, then
        // passed through ServiceLocator.resolve before the cast. Every invoke constructs a new
        // BluetoothServiceImpl, which registers its own receiver.
        return new BluetoothServiceImpl((Context) ServiceLocator.resolve(dependencyResolver.resolve(Reflection.getOrCreateKotlinClass(Context.class), Unit.INSTANCE, new Parameters(Arrays.copyOf(new Object[0], 0)))), (PermissionService) ServiceLocator.resolve(dependencyResolver.resolve(Reflection.getOrCreateKotlinClass(PermissionService.class), Unit.INSTANCE, new Parameters(Arrays.copyOf(new Object[0], 0)))), q7_2.a(Dispatchers.getMain()));
    }
}
