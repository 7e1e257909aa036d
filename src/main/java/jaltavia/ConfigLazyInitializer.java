/*
 * Supplies an ImageService on demand. invoke looks it up in the stored resolver by its Kotlin
 * class, marker and a parameter set built from the stored arguments, then passes the instance
 * through ServiceLocator.resolve. The adapter's view holder wraps it in a LazyValue.
 */
package jaltavia;

import app.common.ServiceLocator;

import java.util.Arrays;

import kotlin.Unit;


import resolution.DependencyResolver;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import image.service.ImageService;

import kotlin.reflect.KClass;

import functions.ResultSupplier;

import registration.Parameters;

public final class ConfigLazyInitializer extends Lambda implements ResultSupplier {
    public final DependencyResolver scope;
    public final Object marker;
    public final Object[] args;

    public ConfigLazyInitializer(DependencyResolver scope, Unit marker, Object[] args) {
        super(0);
        this.scope = scope;
        this.marker = marker;
        this.args = args;
    }

    @Override
    public final Object invoke() {
        KClass kclass = Reflection.getOrCreateKotlinClass(ImageService.class);
        // The copy keeps Parameters off the caller's array; with zero arguments the set is empty.
        Parameters parametersOf = new Parameters(Arrays.copyOf(this.args, this.args.length));
        Object instance = this.scope.resolve(kclass, this.marker, parametersOf);
        return ServiceLocator.resolve(instance);
    }
}
