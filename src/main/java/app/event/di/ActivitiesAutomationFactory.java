/*
 * Builds the ActivitiesAutomation that EventModule binds as the ActivityCollection qualified
 * "MyActivities". The automation view, condition and both view-model factories all read that one
 * collection through this factory.
 */
package app.event.di;

import activityautomation.ActivitiesAutomation;

import api.ActivityApi;

import app.common.ServiceLocator;
import app.localstorage.LocalStorage;

import com.google.android.gms.internal.measurement.q7_2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;

import notifications.NotificationService;

import preferences.Preferences;

import recipe.EventConfigurationHolder;

import registration.Parameters;

import resolution.DependencyResolver;
import resolution.ProviderOf;

public final class ActivitiesAutomationFactory extends Lambda implements Function2 {
    public static final ActivitiesAutomationFactory INSTANCE = new ActivitiesAutomationFactory();

    public ActivitiesAutomationFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        DependencyResolver bindProvider = (DependencyResolver) obj;
        Parameters it = (Parameters) obj2;
        Intrinsics.checkNotNullParameter(bindProvider, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(it, "it");
        // Because the binding is PROVIDER, this body runs for every "MyActivities" lookup it
        // serves. LocalStorage is handed over as a ProviderOf on this resolver, while ActivityApi,
        // NotificationService, EventConfigurationHolder and Preferences are resolved now. The last
        // argument comes from a fresh q7_2.a(Dispatchers.b) call each time.
        return new ActivitiesAutomation(new ProviderOf(Reflection.getOrCreateKotlinClass(LocalStorage.class), bindProvider, Unit.INSTANCE), (ActivityApi) ServiceLocator.resolve(bindProvider.resolve(Reflection.getOrCreateKotlinClass(ActivityApi.class), Unit.INSTANCE, new Parameters(new Object[0]))), (NotificationService) ServiceLocator.resolve(bindProvider.resolve(Reflection.getOrCreateKotlinClass(NotificationService.class), Unit.INSTANCE, new Parameters(new Object[0]))), (EventConfigurationHolder) ServiceLocator.resolve(bindProvider.resolve(Reflection.getOrCreateKotlinClass(EventConfigurationHolder.class), Unit.INSTANCE, new Parameters(new Object[0]))), (Preferences) ServiceLocator.resolve(bindProvider.resolve(Reflection.getOrCreateKotlinClass(Preferences.class), Unit.INSTANCE, new Parameters(new Object[0]))), q7_2.a(Dispatchers.getIO()));
    }
}
