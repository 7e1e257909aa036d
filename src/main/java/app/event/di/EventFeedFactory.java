/*
 * Builds an EventFeed bound for EventFeed with BindingKind.PROVIDER. The feed receives a
 * DialogManager, a RouteResolver and a LocalStorage ProviderOf.
 */
package app.event.di;

import app.common.ServiceLocator;
import app.localstorage.LocalStorage;

import dialog.DialogManager;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import routing.RouteResolver;

import kotlin.Unit;

import registration.Parameters;

import reminders.EventFeed;

import resolution.DependencyResolver;
import resolution.ProviderOf;

public final class EventFeedFactory extends Lambda implements Function2 {
    public static final EventFeedFactory INSTANCE = new EventFeedFactory();

    public EventFeedFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        DependencyResolver bindProvider = (DependencyResolver) obj;
        Parameters it = (Parameters) obj2;
        Intrinsics.checkNotNullParameter(bindProvider, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(it, "it");
        // DialogManager and RouteResolver are resolved now with Unit.INSTANCE and empty Parameters.
        // LocalStorage is passed as a ProviderOf tied to this resolver and Unit.INSTANCE rather than
        // resolved. The caller's Parameters are ignored.
        return new EventFeed((DialogManager) ServiceLocator.resolve(bindProvider.resolve(Reflection.getOrCreateKotlinClass(DialogManager.class), Unit.INSTANCE, new Parameters(new Object[0]))), (RouteResolver) ServiceLocator.resolve(bindProvider.resolve(Reflection.getOrCreateKotlinClass(RouteResolver.class), Unit.INSTANCE, new Parameters(new Object[0]))), new ProviderOf(Reflection.getOrCreateKotlinClass(LocalStorage.class), bindProvider, Unit.INSTANCE));
    }
}
