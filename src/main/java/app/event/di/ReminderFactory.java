/*
 * Creates the ReminderRepositoryImpl bound for ReminderRepository, backed by the EventDatabase
 * from the same resolver and Dispatchers.b.
 */
package app.event.di;

import app.common.ServiceLocator;

import database.EventDatabase;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;

import registration.Parameters;

import reminderdata.ReminderRepositoryImpl;

import resolution.DependencyResolver;

public final class ReminderFactory extends Lambda implements Function2 {
    public static final ReminderFactory INSTANCE = new ReminderFactory();

    public ReminderFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        DependencyResolver bindProvider = (DependencyResolver) obj;
        Parameters it = (Parameters) obj2;
        Intrinsics.checkNotNullParameter(bindProvider, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(it, "it");
        // The database is the SINGLETON binding built by DatabaseFactory, so this repository and
        // the activity, favourites and query objects built alongside it all read from the object
        // that binding supplies.
        return new ReminderRepositoryImpl((EventDatabase) ServiceLocator.resolve(bindProvider.resolve(Reflection.getOrCreateKotlinClass(EventDatabase.class), Unit.INSTANCE, new Parameters(new Object[0]))), Dispatchers.getIO());
    }
}
