/*
 * Creates the EventDataImporterImpl bound for EventDataImporter. It hands the importer an
 * Json, a Context, the EventDatabase and the "singleThreadScope" CoroutineScope.
 */
package app.event.di;

import android.content.Context;

import app.common.ServiceLocator;

import di.AppContainer;

import database.EventDatabase;

import kotlinx.serialization.json.Json;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import registration.Parameters;

import resolution.DependencyResolver;

public final class SyncClientFactory extends Lambda implements Function2 {
    public static final SyncClientFactory INSTANCE = new SyncClientFactory();

    public SyncClientFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        DependencyResolver bindProvider = (DependencyResolver) obj;
        Parameters it = (Parameters) obj2;
        Intrinsics.checkNotNullParameter(bindProvider, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(it, "it");
        // All four lookups go to AppContainer.get() rather than the resolver passed in,
        // including EventDatabase. The database therefore comes from the global container's
        // EventDatabase binding even when the caller used another resolver. The argument order
        // must stay Json, Context, EventDatabase, scope to match the constructor.
        return new RoomEventDataProcessor((Json) ServiceLocator.resolve(AppContainer.get().resolve(Reflection.getOrCreateKotlinClass(Json.class), Unit.INSTANCE, new Parameters(new Object[0]))), (Context) ServiceLocator.resolve(AppContainer.get().resolve(Reflection.getOrCreateKotlinClass(Context.class), Unit.INSTANCE, new Parameters(new Object[0]))), (EventDatabase) ServiceLocator.resolve(AppContainer.get().resolve(Reflection.getOrCreateKotlinClass(EventDatabase.class), Unit.INSTANCE, new Parameters(new Object[0]))), (CoroutineScope) ServiceLocator.resolve(AppContainer.get().resolve(Reflection.getOrCreateKotlinClass(CoroutineScope.class), "singleThreadScope", new Parameters(new Object[0]))));
    }
}
