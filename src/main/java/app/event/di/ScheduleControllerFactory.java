/*
 * Builds the ScheduleControllerImpl that EventModule binds as a SINGLETON and EventModule.resolve
 * starts. The controller draws on a task scheduler obtained from a Context, preferences, sync
 * state, translation, the shared EventConfigurationHolder, the activity repository, analytics and
 * the "MySchedule" collection.
 */
package app.event.di;

import analytics.Analytics;

import android.content.Context;

import app.common.ServiceLocator;
import app.localstorage.LocalStorage;

import collections.ActivityCollection;

import com.google.android.gms.internal.measurement.q7_2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.Dispatchers;

import androidx.work.WorkManager;

import localization.Translator;

import kotlin.Unit;

import preferences.Preferences;

import recipe.EventConfigurationHolder;

import registration.Parameters;

import repository.ActivityRepository;

import resolution.DependencyResolver;
import resolution.ProviderOf;

import schedule.ScheduleControllerImpl;

import sync.SyncStore;

public final class ScheduleControllerFactory extends Lambda implements Function2 {
    public static final ScheduleControllerFactory INSTANCE = new ScheduleControllerFactory();

    public ScheduleControllerFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        DependencyResolver bindSingleton = (DependencyResolver) obj;
        Intrinsics.checkNotNullParameter(bindSingleton, "$this$bindSingleton");
        // The Parameters argument is only null-checked. Every dependency below is requested with
        // empty Parameters.
        Intrinsics.checkNotNullParameter((Parameters) obj2, "it");
        // WorkManager.getInstance takes the Context resolved from this resolver; the check on the next line throws
        // if it returns null.
        WorkManager taskScheduler = WorkManager.getInstance((Context) ServiceLocator.resolve(bindSingleton.resolve(Reflection.getOrCreateKotlinClass(Context.class), Unit.INSTANCE, new Parameters(new Object[0]))));
        Intrinsics.checkNotNullExpressionValue(taskScheduler, "getInstance(resolve())");
        // Arguments must stay in constructor order. q7_2.a(Dispatchers.b) is called anew on each
        // invocation. LocalStorage is not resolved here: a ProviderOf built from its class, this
        // resolver and Unit.INSTANCE is passed instead. The collection is requested under "MySchedule",
        // which this module does not bind itself.
        return new ScheduleControllerImpl(taskScheduler, q7_2.a(Dispatchers.getIO()), (Preferences) ServiceLocator.resolve(bindSingleton.resolve(Reflection.getOrCreateKotlinClass(Preferences.class), Unit.INSTANCE, new Parameters(new Object[0]))), (SyncStore) ServiceLocator.resolve(bindSingleton.resolve(Reflection.getOrCreateKotlinClass(SyncStore.class), Unit.INSTANCE, new Parameters(new Object[0]))), (Translator) ServiceLocator.resolve(bindSingleton.resolve(Reflection.getOrCreateKotlinClass(Translator.class), Unit.INSTANCE, new Parameters(new Object[0]))), (EventConfigurationHolder) ServiceLocator.resolve(bindSingleton.resolve(Reflection.getOrCreateKotlinClass(EventConfigurationHolder.class), Unit.INSTANCE, new Parameters(new Object[0]))), (ActivityRepository) ServiceLocator.resolve(bindSingleton.resolve(Reflection.getOrCreateKotlinClass(ActivityRepository.class), Unit.INSTANCE, new Parameters(new Object[0]))), new ProviderOf(Reflection.getOrCreateKotlinClass(LocalStorage.class), bindSingleton, Unit.INSTANCE), (Analytics) ServiceLocator.resolve(bindSingleton.resolve(Reflection.getOrCreateKotlinClass(Analytics.class), Unit.INSTANCE, new Parameters(new Object[0]))), (ActivityCollection) ServiceLocator.resolve(bindSingleton.resolve(Reflection.getOrCreateKotlinClass(ActivityCollection.class), "MySchedule", new Parameters(new Object[0]))));
    }
}
