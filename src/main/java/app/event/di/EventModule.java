/*
 * Wires the event feature into the dependency container. register records, for each service type,
 * a binding kind, a qualifier and the factory that builds it; resolve then looks up and starts the
 * schedule controller. Each factory receives a resolver and pulls its own dependencies back out of
 * it. So the order of bind calls does not fix construction order: objects are built when they are
 * looked up. resolve depends on register having bound ScheduleController under Unit.INSTANCE, so register
 * must run first.
 */
package app.event.di;

import activityautomation.MyActivitiesAutomation;
import activityautomation.MyScheduleAutomation;

// import activitydetail.ActivityDetailFeature;

import androidx.lifecycle.ViewModel;

import app.activitylist.ActivitiesListFeature;
import app.common.RegistrationExtensions;
import app.common.ServiceLocator;
import app.content.activity.ActivityQueries;

import automation.AutomationModule;
import automation.EventAutomation;
import automation.ScheduleAutomation;

import binding.BindingKind;

import collections.ActivityCollection;

import com.allevan.event.activity.conditions.IsInMyActivitiesCondition;
import com.allevan.event.activity.viewmodel.ActivitiesListViewModel;
import com.allevan.event.searchProvider.ActivitiesSearchProvider;

import condition.Condition;

import database.EventDatabase;

import detailscreen.ActivityDetailViewModel;

import favourites.FavouritesRepository;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import linking.LinkedViewModel;

import kotlin.Unit;

import modules.ComponentModule;

import notifications.NotificationService;

import recipe.EventConfigurationHolder;
import recipe.EventRecipe;
import recipe.RecipeOverride;

import registration.ComponentRegistrar;
import registration.Parameters;

import reminderdata.ReminderRepository;

import reminders.EventFeed;

import repository.ActivityRepository;

import resolution.DependencyResolver;

import schedule.ScheduleController;
// import schedule.ScheduleFeature;

import search.SearchProvider;

import api.ActivityApi;
import app.localstorage.LocalStorage;
import app.pages.PageFlowRepository;
import app.pages.PageFlowSource;
import collections.StoredActivityCollection;
import com.allevan.event.scheduleItem.conditions.IsInMyScheduleCondition;
import kotlinx.coroutines.Dispatchers;
import preferences.Preferences;
import resolution.ProviderOf;
import sync.PreferencesSyncStore;
import sync.SyncStore;
import viewmodel.ViewModelFactory;

public final class EventModule implements ComponentModule {

    /**
     * Nothing is stored in fields; every binding goes straight to the given registrar. A Kotlin
     * class may be bound several times as long as the qualifier differs, as with ViewModel and
     * ActivityCollection below.
     */
    @Override // modules.ComponentModule
    public final void register(ComponentRegistrar registrar) {
        Intrinsics.checkNotNullParameter(registrar, "registrar");
        // Installed before any bind call. Several types that factories here request are never
        // bound in this method, such as PageFlowSource, Logger and the "MySchedule" collection, so
        // those lookups rely on bindings made outside it.
        registrar.install(new AutomationModule());
        // A binding qualified with Unit.INSTANCE is reached only by lookups that also pass Unit.INSTANCE, which is
        // what every factory here does for these types.
        registrar.bind(Reflection.getOrCreateKotlinClass(ActivityQueries.class), BindingKind.PROVIDER, Unit.INSTANCE, ActivityStoreFactory.INSTANCE);
        // The qualifier is the view model's own class, so the three ViewModel bindings (list,
        // detail, linked) share one key type and differ only by it. Each provider is a fresh
        // object that forwards to a shared factory singleton.
        registrar.bind(Reflection.getOrCreateKotlinClass(ViewModel.class), BindingKind.PROVIDER, ActivitiesListViewModel.class, new ActivitiesListViewModelProvider());
        registrar.bind(Reflection.getOrCreateKotlinClass(ViewModel.class), BindingKind.PROVIDER, ActivityDetailViewModel.class, new ActivitiesScreenViewModelProvider());
        // Each feature factory ignores the resolver and returns a new feature object on every
        // call.
        // RegistrationExtensions.registerFeature(registrar, ActivityDetailFeature.FEATURE_KEY, new EmptyServiceFactory());
        RegistrationExtensions.registerFeature(registrar, ActivitiesListFeature.FEATURE_KEY, new StubServiceFactory());
        // RegistrationExtensions.registerFeature(registrar, ScheduleFeature.FEATURE_KEY, new ScheduleStoreFactory());
        registrar.bind(Reflection.getOrCreateKotlinClass(EventFeed.class), BindingKind.PROVIDER, Unit.INSTANCE, EventFeedFactory.INSTANCE);
        registrar.bind(Reflection.getOrCreateKotlinClass(ReminderRepository.class), BindingKind.PROVIDER, Unit.INSTANCE, ReminderFactory.INSTANCE);
        registrar.bind(Reflection.getOrCreateKotlinClass(FavouritesRepository.class), BindingKind.PROVIDER, Unit.INSTANCE, FavouritesFactory.INSTANCE);
        registrar.bind(Reflection.getOrCreateKotlinClass(ActivityRepository.class), BindingKind.PROVIDER, Unit.INSTANCE, RepositoryFactory.INSTANCE);
        // EventDatabase, EventConfigurationHolder, ScheduleController and NotificationService are
        // the only bindings here with BindingKind.SINGLETON. The repositories, queries and
        // importer built on the database use PROVIDER.
        registrar.bind(Reflection.getOrCreateKotlinClass(EventDatabase.class), BindingKind.SINGLETON, Unit.INSTANCE, DatabaseFactory.INSTANCE);
        registrar.bind(Reflection.getOrCreateKotlinClass(EventDataImporter.class), BindingKind.PROVIDER, Unit.INSTANCE, SyncClientFactory.INSTANCE);
        // Recipe and override use plain string qualifiers instead of Unit.INSTANCE, so a lookup must pass
        // exactly "recipe" or "recipeOverride".
        registrar.bind(Reflection.getOrCreateKotlinClass(EventRecipe.class), BindingKind.PROVIDER, "recipe", new RecipeFactory());
        registrar.bind(Reflection.getOrCreateKotlinClass(RecipeOverride.class), BindingKind.PROVIDER, "recipeOverride", new RecipeOverrideFactory());
        registrar.bind(Reflection.getOrCreateKotlinClass(EventConfigurationHolder.class), BindingKind.SINGLETON, Unit.INSTANCE, EventDataProcessorFactory.INSTANCE);
        registrar.bind(Reflection.getOrCreateKotlinClass(ScheduleController.class), BindingKind.SINGLETON, Unit.INSTANCE, ScheduleControllerFactory.INSTANCE);
        registrar.bind(Reflection.getOrCreateKotlinClass(ViewModel.class), BindingKind.PROVIDER, LinkedViewModel.class, new LinkedViewModelProvider());
        registrar.bind(Reflection.getOrCreateKotlinClass(SearchProvider.class), BindingKind.PROVIDER, ActivitiesSearchProvider.Companion.getKey(), new SearchProviderFactory());
        // ActivitiesAutomationFactory builds this collection. The automation, condition and
        // view-model factories all look it up by the exact string "MyActivities".
        registrar.bind(Reflection.getOrCreateKotlinClass(ActivityCollection.class), BindingKind.PROVIDER, "MyActivities", ActivitiesAutomationFactory.INSTANCE);
        registrar.bind(Reflection.getOrCreateKotlinClass(Condition.class), BindingKind.PROVIDER, IsInMyActivitiesCondition.Companion.getKey(), new MyActivitiesConditionFactory());
        registrar.bind(Reflection.getOrCreateKotlinClass(NotificationService.class), BindingKind.SINGLETON, Unit.INSTANCE, NotificationFactory.INSTANCE);
        // The four automations are registered by their companion keys. Their factories request the
        // same four dependencies and differ only in the type they build.
        RegistrationExtensions.registerAutomation(registrar, MyActivitiesAutomation.Companion.getKey(), MyActivitiesAutomationFactory.INSTANCE);
        RegistrationExtensions.registerAutomation(registrar, MyScheduleAutomation.Companion.getKey(), MyScheduleAutomationFactory.INSTANCE);
        RegistrationExtensions.registerAutomation(registrar, EventAutomation.Companion.getKey(), EventAutomationFactory.INSTANCE);
        RegistrationExtensions.registerAutomation(registrar, ScheduleAutomation.Companion.getKey(), ScheduleAutomationFactory.INSTANCE);
        // What the factories above look up and no other module binds: the "MySchedule" collection (the schedule
        // items the user keeps, in the local storage like "MyActivities"), its condition, the schedule item pages
        // of the event database, the schedule controller's store and the activities' API.
        registrar.bind(Reflection.getOrCreateKotlinClass(ActivityCollection.class), BindingKind.PROVIDER, "MySchedule", (resolver, parameters) ->
                new StoredActivityCollection("MySchedule", new ProviderOf(Reflection.getOrCreateKotlinClass(LocalStorage.class), resolver, Unit.INSTANCE)));
        registrar.bind(Reflection.getOrCreateKotlinClass(Condition.class), BindingKind.PROVIDER, IsInMyScheduleCondition.Companion.getKey(), (resolver, parameters) ->
                new IsInMyScheduleCondition((ActivityCollection) resolver.resolve(Reflection.getOrCreateKotlinClass(ActivityCollection.class), "MySchedule", new Parameters(new Object[0]))));
        registrar.bind(Reflection.getOrCreateKotlinClass(PageFlowSource.class), BindingKind.PROVIDER, Unit.INSTANCE, (resolver, parameters) ->
                new PageFlowRepository((EventDatabase) resolver.resolve(Reflection.getOrCreateKotlinClass(EventDatabase.class), Unit.INSTANCE, new Parameters(new Object[0])), Dispatchers.getIO()));
        registrar.bind(Reflection.getOrCreateKotlinClass(SyncStore.class), BindingKind.PROVIDER, Unit.INSTANCE, (resolver, parameters) ->
                new PreferencesSyncStore((Preferences) resolver.resolve(Reflection.getOrCreateKotlinClass(Preferences.class), Unit.INSTANCE, new Parameters(new Object[0]))));
        registrar.bind(Reflection.getOrCreateKotlinClass(ActivityApi.class), BindingKind.SINGLETON, Unit.INSTANCE, (resolver, parameters) -> new ActivityApi());
        // The factory the list and detail screens make their view models by, handing them its parameters.
        registrar.bind(Reflection.getOrCreateKotlinClass(ViewModelFactory.class), BindingKind.PROVIDER, Unit.INSTANCE, (resolver, parameters) -> new ViewModelFactory(resolver, parameters));
    }

    /**
     * Resolving ScheduleController here also builds its dependency chain, including
     * EventConfigurationHolder and ActivityRepository, and through the latter EventDatabase. The
     * lookup succeeds only after register has bound ScheduleControllerFactory.
     */
    @Override // modules.ComponentModule
    public final void resolve(DependencyResolver resolver) {
        Intrinsics.checkNotNullParameter(resolver, "resolver");
        ((ScheduleController) ServiceLocator.resolve(resolver.resolve(Reflection.getOrCreateKotlinClass(ScheduleController.class), Unit.INSTANCE, new Parameters(new Object[0])))).start();
    }
}
