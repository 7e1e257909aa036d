/*
 * Factory for the ServiceWrapper singleton. It resolves PelveVikService from the resolver, which
 * goes through the provider binding and so through ServiceConstructor, and passes the result to
 * ServiceWrapperConstructor. The wrapper thus holds a service built for it, with its own IO scope,
 * separate from any service resolved directly elsewhere.
 */
package pelvevik;

import app.common.ServiceLocator;

import com.allevan.pelvevik.service.PelveVikService;

import registration.Parameters;

import resolution.DependencyResolver;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ServiceProvider extends Lambda implements Function2 {
    public ServiceProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object $this$null, Object it) {
        DependencyResolver resolver = (DependencyResolver) $this$null;
        Intrinsics.checkNotNullParameter(resolver, "$this$null");
        Intrinsics.checkNotNullParameter(it, "it");
        return ServiceWrapperConstructor.INSTANCE.invoke(
                ServiceLocator.resolve(
                        resolver.resolve(
                                Reflection.getOrCreateKotlinClass(PelveVikService.class),
                                Unit.INSTANCE,
                                new Parameters(new Object[0])
                        )
                )
        );

    }
}
