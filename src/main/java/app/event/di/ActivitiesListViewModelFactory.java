/*
 * Builds the ActivitiesListViewModel returned for the ViewModel binding qualified by its class. It
 * is the only factory here that passes caller Parameters on, and it forwards them to the
 * FilteringHandler lookup alone.
 */
package app.event.di;

import app.common.ServiceLocator;
import app.content.activity.ActivityQueries;

import collections.ActivityCollection;

import com.allevan.event.activity.viewmodel.ActivitiesListViewModel;
import com.allevan.interfacekit.filtering.FilteringHandler;

import di.AppContainer;

import java.util.Arrays;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import localization.Translator;

import kotlin.Unit;

import registration.Parameters;

import resolution.DependencyResolver;

import app.widget2.WidgetRepository;

public final class ActivitiesListViewModelFactory extends Lambda implements Function2 {
    public static final ActivitiesListViewModelFactory INSTANCE = new ActivitiesListViewModelFactory();

    public ActivitiesListViewModelFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        DependencyResolver bindViewModel = (DependencyResolver) obj;
        Parameters params = (Parameters) obj2;
        Intrinsics.checkNotNullParameter(bindViewModel, "$this$bindViewModel");
        Intrinsics.checkNotNullParameter(params, "params");
        // Queries are requested with empty Parameters, independent of what the caller passed.
        ActivityQueries activityQueries = (ActivityQueries) ServiceLocator.resolve(bindViewModel.resolve(Reflection.getOrCreateKotlinClass(ActivityQueries.class), Unit.INSTANCE, new Parameters(new Object[0])));
        // Copies the caller's values into a new array of the same length. For example, values [a,
        // b] become a separate array [a, b], so the FilteringHandler lookup gets the same values
        // without sharing the caller's array.
        Object[] copyOf = Arrays.copyOf(params.getValues(), params.getValues().length);
        // Only FilteringHandler receives the copied Parameters; WidgetRepository, Translator and
        // the "MyActivities" collection get empty ones. The locale is read from
        // AppContainer.get(), not from the resolver argument.
        return new ActivitiesListViewModel(activityQueries, (FilteringHandler) ServiceLocator.resolve(bindViewModel.resolve(Reflection.getOrCreateKotlinClass(FilteringHandler.class), Unit.INSTANCE, new Parameters(copyOf))), (WidgetRepository) ServiceLocator.resolve(bindViewModel.resolve(Reflection.getOrCreateKotlinClass(WidgetRepository.class), Unit.INSTANCE, new Parameters(new Object[0]))), (Translator) ServiceLocator.resolve(bindViewModel.resolve(Reflection.getOrCreateKotlinClass(Translator.class), Unit.INSTANCE, new Parameters(new Object[0]))), (ActivityCollection) ServiceLocator.resolve(bindViewModel.resolve(Reflection.getOrCreateKotlinClass(ActivityCollection.class), "MyActivities", new Parameters(new Object[0]))), AppContainer.get().getLocale());
    }
}
