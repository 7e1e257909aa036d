/*
 * Builds the EventDatabaseHelper that EventModule binds as the SINGLETON EventDatabase, giving it
 * a Context and the scope qualified "singleThreadScope".
 */
package app.event.di;

import android.content.Context;

import app.common.ServiceLocator;

import di.AppContainer;

import database.EventDatabaseHelper;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import registration.Parameters;

import resolution.DependencyResolver;

public final class DatabaseFactory extends Lambda implements Function2 {
    public static final DatabaseFactory INSTANCE = new DatabaseFactory();

    public DatabaseFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        DependencyResolver bindSingleton = (DependencyResolver) obj;
        Parameters it = (Parameters) obj2;
        Intrinsics.checkNotNullParameter(bindSingleton, "$this$bindSingleton");
        Intrinsics.checkNotNullParameter(it, "it");
        // Both dependencies come from AppContainer.get(), not from the resolver argument,
        // which is used only for its null check. So the global container must hold a Context under
        // Unit.INSTANCE and a CoroutineScope under "singleThreadScope" before the first database lookup.
        return new EventDatabaseHelper((Context) ServiceLocator.resolve(AppContainer.get().resolve(Reflection.getOrCreateKotlinClass(Context.class), Unit.INSTANCE, new Parameters(new Object[0]))), (CoroutineScope) ServiceLocator.resolve(AppContainer.get().resolve(Reflection.getOrCreateKotlinClass(CoroutineScope.class), "singleThreadScope", new Parameters(new Object[0]))));
    }
}
