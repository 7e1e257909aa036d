/*
 * Builds the ActivityDetailViewModel returned for the ViewModel binding qualified by
 * ActivityDetailViewModel.class. It resolves queries, repository, favourites, translator, both
 * activity collections and the two widget dependencies, then passes them in constructor order.
 */
package app.event.di;

import app.common.ServiceLocator;
import app.content.activity.ActivityQueries;

import collections.ActivityCollection;

import detailscreen.ActivityDetailViewModel;

import favourites.FavouritesRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import localization.Translator;

import kotlin.Unit;

import registration.Parameters;

import repository.ActivityRepository;

import resolution.DependencyResolver;

import app.widget2.WidgetCollectionResolver;
import app.widget2.WidgetRepository;

public final class ActivitiesScreenViewModelFactory extends Lambda implements Function2 {
    public static final ActivitiesScreenViewModelFactory INSTANCE = new ActivitiesScreenViewModelFactory();

    public ActivitiesScreenViewModelFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        DependencyResolver bindViewModel = (DependencyResolver) obj;
        Intrinsics.checkNotNullParameter(bindViewModel, "$this$bindViewModel");
        // The Parameters argument is checked but never used. Every lookup below passes empty
        // Parameters.
        Intrinsics.checkNotNullParameter((Parameters) obj2, "it");
        // Resolved one per line so each dependency can be held in a named local and passed in the
        // order the constructor expects.
        ActivityQueries activityQueries = (ActivityQueries) ServiceLocator.resolve(bindViewModel.resolve(Reflection.getOrCreateKotlinClass(ActivityQueries.class), Unit.INSTANCE, new Parameters(new Object[0])));
        ActivityRepository activityRepository = (ActivityRepository) ServiceLocator.resolve(bindViewModel.resolve(Reflection.getOrCreateKotlinClass(ActivityRepository.class), Unit.INSTANCE, new Parameters(new Object[0])));
        FavouritesRepository favouritesRepository = (FavouritesRepository) ServiceLocator.resolve(bindViewModel.resolve(Reflection.getOrCreateKotlinClass(FavouritesRepository.class), Unit.INSTANCE, new Parameters(new Object[0])));
        Translator translator = (Translator) ServiceLocator.resolve(bindViewModel.resolve(Reflection.getOrCreateKotlinClass(Translator.class), Unit.INSTANCE, new Parameters(new Object[0])));
        // "MySchedule" is resolved before "MyActivities" and passed in that same order. This is
        // the reverse of the automation factories, so the constructor's sixth and seventh
        // parameters must not be swapped.
        ActivityCollection mySchedule = (ActivityCollection) ServiceLocator.resolve(bindViewModel.resolve(Reflection.getOrCreateKotlinClass(ActivityCollection.class), "MySchedule", new Parameters(new Object[0])));
        ActivityCollection myActivities = (ActivityCollection) ServiceLocator.resolve(bindViewModel.resolve(Reflection.getOrCreateKotlinClass(ActivityCollection.class), "MyActivities", new Parameters(new Object[0])));
        // The widget repository is resolved before the collection resolver, although it is passed after it.
        WidgetRepository widgetRepository = (WidgetRepository) ServiceLocator.resolve(bindViewModel.resolve(Reflection.getOrCreateKotlinClass(WidgetRepository.class), Unit.INSTANCE, new Parameters(new Object[0])));
        // The collection resolver is looked up inline as the seventh argument, and the widget
        // repository resolved above is passed last.
        return new ActivityDetailViewModel(activityQueries, activityRepository, favouritesRepository, translator, mySchedule, myActivities, (WidgetCollectionResolver) ServiceLocator.resolve(bindViewModel.resolve(Reflection.getOrCreateKotlinClass(WidgetCollectionResolver.class), Unit.INSTANCE, new Parameters(new Object[0]))), widgetRepository);
    }
}
