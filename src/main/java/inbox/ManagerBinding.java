/*
 * Provider lambda for NotificationsManager. It resolves a NotificationsSource and a LocalStorage
 * from the receiver resolver and hands them to ManagerConstructor.INSTANCE, which builds the
 * manager. The args value is only checked for null.
 */
package inbox;

import app.localstorage.LocalStorage;

import java.util.Arrays;

import app.common.ServiceLocator;

import kotlin.Unit;

import registration.Parameters;

import resolution.DependencyResolver;

import runtime.Intrinsics;
import kotlin.jvm.internal.Lambda;
import runtime.Reflection;

import xi.p_2;

public final class ManagerBinding extends Lambda implements p_2 {

    public ManagerBinding() {
        super(2);
    }

    @Override // xi.p_2
    public final Object p(Object receiver, Object args) {
        Intrinsics.checkNotNullParameter((DependencyResolver) receiver, "$this$null");
        Parameters it = (Parameters) args;
        Intrinsics.checkNotNullParameter(it, "it");

        // Argument order matters: ManagerConstructor casts the first value to NotificationsSource
        // and the second to LocalStorage, so swapping these lookups would throw
        // ClassCastException.
        return ManagerConstructor.INSTANCE.p(
            ServiceLocator.resolve(
                ((DependencyResolver) receiver).resolve(
                    Reflection.getOrCreateKotlinClass(NotificationsSource.class),
                    Unit.INSTANCE,
                    new Parameters((Object[]) Arrays.copyOf(new Object[0], 0))
                )
            ),

            ServiceLocator.resolve(
                ((DependencyResolver) receiver).resolve(
                    Reflection.getOrCreateKotlinClass(LocalStorage.class),
                    Unit.INSTANCE,
                    new Parameters((Object[]) Arrays.copyOf(new Object[0], 0))
                )
            )
        );
    }
}
