/*
 * Creates the FavouritesRepositoryImpl bound for FavouritesRepository, which
 * ActivitiesScreenViewModelFactory resolves for the detail view model.
 */
package app.event.di;

import app.common.ServiceLocator;

import database.EventDatabase;

import favourites.FavouritesRepositoryImpl;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;

import registration.Parameters;

import resolution.DependencyResolver;

public final class FavouritesFactory extends Lambda implements Function2 {
    public static final FavouritesFactory INSTANCE = new FavouritesFactory();

    public FavouritesFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        DependencyResolver bindProvider = (DependencyResolver) obj;
        Parameters it = (Parameters) obj2;
        Intrinsics.checkNotNullParameter(bindProvider, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(it, "it");
        // Resolves EventDatabase with Unit.INSTANCE and empty Parameters and pairs it with Dispatchers.b.
        // Nothing from the caller's Parameters is used.
        return new FavouritesRepositoryImpl((EventDatabase) ServiceLocator.resolve(bindProvider.resolve(Reflection.getOrCreateKotlinClass(EventDatabase.class), Unit.INSTANCE, new Parameters(new Object[0]))), Dispatchers.getIO());
    }
}
