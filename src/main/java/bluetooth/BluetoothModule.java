/*
 * Declares the Bluetooth bindings for the dependency container: the service itself, a permission
 * condition that reads the service, and the PermissionService that the service needs.
 * ServiceFactory and ServiceProvider hold the build steps, and resolve adds nothing after
 * registration.
 */
package bluetooth;

import binding.BindingKind;

import com.allevan.core.conditions.ConditionInfo;

import condition.Condition;
import p8.FactoryWrapper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.Unit;

import modules.ComponentModule;

import android.content.Context;

import permissions.ConcretePermissionService;
import permissions.PermissionService;

import registration.ComponentRegistrar;

import resolution.DependencyResolver;

public final class BluetoothModule implements ComponentModule {
    @Override
    public final void register(ComponentRegistrar registrar) {
        Intrinsics.checkNotNullParameter(registrar, "registrar");
        // Unit.INSTANCE acts as the empty qualifier, so BluetoothService is looked up by type
        // alone; ServiceFactory builds the BluetoothServiceImpl.
        registrar.bind(Reflection.getOrCreateKotlinClass(BluetoothService.class), BindingKind.PROVIDER, Unit.INSTANCE, ServiceFactory.INSTANCE);
        ConditionInfo.Key key = BluetoothPermissionCondition.KEY;
        // Keyed by BluetoothPermissionCondition.KEY so this Condition binding is told apart from
        // others of the same type; ServiceProvider resolves BluetoothService and wraps it in the
        // condition.
        registrar.bind(Reflection.getOrCreateKotlinClass(Condition.class), BindingKind.PROVIDER, key, new FactoryWrapper(new ServiceProvider(), 0));
        // The permission service ServiceFactory resolves: it answers whether the Bluetooth permissions are granted.
        registrar.bind(Reflection.getOrCreateKotlinClass(PermissionService.class), BindingKind.SINGLETON, Unit.INSTANCE, (resolver, parameters) ->
                new ConcretePermissionService((Context) ((DependencyResolver) resolver).resolve(Reflection.getOrCreateKotlinClass(Context.class), Unit.INSTANCE, new registration.Parameters(new Object[0]))));
    }

    @Override
    public final void resolve(DependencyResolver dependencyResolver) {
        Intrinsics.checkNotNullParameter(dependencyResolver, "resolver");
    }
}
