/*
 * Builds the ScheduleControllerImpl that EventModule binds as a SINGLETON and EventModule.start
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

import l1.j_2;

import localization.Translator;

import mi.r_2;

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
        // j_2.d takes the Context resolved from this resolver; the check on the next line throws
        // if it returns null.
        j_2 taskScheduler = j_2.d((Context) ServiceLocator.resolve(bindSingleton.provide(Reflection.getOrCreateKotlinClass(Context.class), r_2.a, new Parameters(new Object[0]))));
        Intrinsics.checkNotNullExpressionValue(taskScheduler, "getInstance(resolve())");
        // Arguments must stay in constructor order. q7_2.a(Dispatchers.b) is called anew on each
        // invocation. LocalStorage is not resolved here: a ProviderOf built from its class, this
        // resolver and r_2.a is passed instead. The collection is requested under "MySchedule",
        // which this module does not bind itself.
        return new ScheduleControllerImpl(taskScheduler, q7_2.a(Dispatchers.b), (Preferences) ServiceLocator.resolve(bindSingleton.provide(Reflection.getOrCreateKotlinClass(Preferences.class), r_2.a, new Parameters(new Object[0]))), (SyncStore) ServiceLocator.resolve(bindSingleton.provide(Reflection.getOrCreateKotlinClass(SyncStore.class), r_2.a, new Parameters(new Object[0]))), (Translator) ServiceLocator.resolve(bindSingleton.provide(Reflection.getOrCreateKotlinClass(Translator.class), r_2.a, new Parameters(new Object[0]))), (EventConfigurationHolder) ServiceLocator.resolve(bindSingleton.provide(Reflection.getOrCreateKotlinClass(EventConfigurationHolder.class), r_2.a, new Parameters(new Object[0]))), (ActivityRepository) ServiceLocator.resolve(bindSingleton.provide(Reflection.getOrCreateKotlinClass(ActivityRepository.class), r_2.a, new Parameters(new Object[0]))), new ProviderOf(Reflection.getOrCreateKotlinClass(LocalStorage.class), bindSingleton, r_2.a), (Analytics) ServiceLocator.resolve(bindSingleton.provide(Reflection.getOrCreateKotlinClass(Analytics.class), r_2.a, new Parameters(new Object[0]))), (ActivityCollection) ServiceLocator.resolve(bindSingleton.provide(Reflection.getOrCreateKotlinClass(ActivityCollection.class), "MySchedule", new Parameters(new Object[0]))));
    }
}
