/*
 * Builds a PelveVikServiceImpl for the provider binding of PelveVikService. Each call resolves the
 * Context, configuration holder, local storage, translator and app service from the given
 * resolver. It hands the Bluetooth service over as a ProviderOf rather than an instance, and
 * creates a fresh IO coroutine scope. Because the binding is a provider, every resolution runs
 * this again and yields a separate service and scope. The holder is bound as a singleton, so
 * configuration state is shared across those instances.
 */
package pelvevik;

import android.content.Context;

import app.common.ServiceLocator;

import app.localstorage.LocalStorage;

import bluetooth.BluetoothService;

import com.allevan.pelvevik.recipe.PelveVikConfigurationHolder;
import app.pelvevik.PelveVikServiceImpl;

import services.AppService;

import registration.Parameters;

import resolution.DependencyResolver;
import resolution.ProviderOf;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import localization.Translator;

/**
 * Creates the PelveVik service from its resolved dependencies.
 */
public final class ServiceConstructor extends Lambda implements Function2 {
    public static final ServiceConstructor INSTANCE = new ServiceConstructor();

    public ServiceConstructor() {
        super(2);
    }

    @Override
    public final Object invoke(Object $this$bindProvider, Object it) {
        // The first argument is the receiver resolver; the second is used only for its null check.
        DependencyResolver resolver = (DependencyResolver) $this$bindProvider;
        Intrinsics.checkNotNullParameter(resolver, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(it, "it");

        Context applicationContext = (Context) ServiceLocator.resolve(
                resolver.resolve(
                        Reflection.getOrCreateKotlinClass(Context.class),
                        Unit.INSTANCE,
                        new Parameters(new Object[0])
                )
        );

        // Bluetooth is not resolved here, unlike the other dependencies. The ProviderOf gets
        // the type, the resolver and the qualifier in its place.
        ProviderOf bluetoothService = new ProviderOf(
                Reflection.getOrCreateKotlinClass(BluetoothService.class),
                resolver,
                Unit.INSTANCE
        );
        // The holder is bound as a singleton, so every service built here gets the same holder.
        PelveVikConfigurationHolder holder = (PelveVikConfigurationHolder) ServiceLocator.resolve(
                resolver.resolve(
                        Reflection.getOrCreateKotlinClass(PelveVikConfigurationHolder.class),
                        Unit.INSTANCE,
                        new Parameters(new Object[0])
                )
        );

        LocalStorage localStorage = (LocalStorage) ServiceLocator.resolve(
                resolver.resolve(
                        Reflection.getOrCreateKotlinClass(LocalStorage.class),
                        Unit.INSTANCE,
                        new Parameters(new Object[0])
                )
        );

        // A new scope on the IO dispatcher is made on each call; this method keeps no reference to
        // it, so only the created service holds it.
        CoroutineScope cxPelveVikServiceManagerScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
        // Arguments follow the PelveVikServiceImpl constructor order, and Translator and
        // AppService are resolved inline after the others.
        var cxPelveVikService = new PelveVikServiceImpl(
                applicationContext,
                bluetoothService,
                holder,
                localStorage,
                cxPelveVikServiceManagerScope,
                (Translator) ServiceLocator.resolve(
                        resolver.resolve(
                                Reflection.getOrCreateKotlinClass(Translator.class),
                                Unit.INSTANCE,
                                new Parameters(new Object[0])
                        )
                ),
                (AppService) ServiceLocator.resolve(
                        resolver.resolve(
                                Reflection.getOrCreateKotlinClass(AppService.class),
                                Unit.INSTANCE,
                                new Parameters(new Object[0])
                        )
                )
        );

        return cxPelveVikService;
    }

}
