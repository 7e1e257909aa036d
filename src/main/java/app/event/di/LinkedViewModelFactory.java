/*
 * Builds the LinkedViewModel that LinkedViewModelProvider returns for the ViewModel binding
 * qualified by LinkedViewModel.class. The view model receives the shared configuration holder, a
 * LocalStorage ProviderOf, the schedule controller, a ShareHelper and analytics.
 */
package app.event.di;

import analytics.Analytics;

import app.common.ServiceLocator;
import app.localstorage.LocalStorage;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import linking.LinkedViewModel;

import kotlin.Unit;

import recipe.EventConfigurationHolder;

import registration.Parameters;

import resolution.DependencyResolver;
import resolution.ProviderOf;

import schedule.ScheduleController;

import sharing.ShareHelper;

public final class LinkedViewModelFactory extends Lambda implements Function2 {
    public static final LinkedViewModelFactory INSTANCE = new LinkedViewModelFactory();

    public LinkedViewModelFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        DependencyResolver bindViewModel = (DependencyResolver) obj;
        Parameters it = (Parameters) obj2;
        Intrinsics.checkNotNullParameter(bindViewModel, "$this$bindViewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // The caller's Parameters are not forwarded. Resolving ScheduleController here goes
        // through the SINGLETON binding that EventModule.resolve also uses. LocalStorage is passed
        // as a ProviderOf tied to this resolver rather than as a resolved instance.
        return new LinkedViewModel((EventConfigurationHolder) ServiceLocator.resolve(bindViewModel.resolve(Reflection.getOrCreateKotlinClass(EventConfigurationHolder.class), Unit.INSTANCE, new Parameters(new Object[0]))), new ProviderOf(Reflection.getOrCreateKotlinClass(LocalStorage.class), bindViewModel, Unit.INSTANCE), (ScheduleController) ServiceLocator.resolve(bindViewModel.resolve(Reflection.getOrCreateKotlinClass(ScheduleController.class), Unit.INSTANCE, new Parameters(new Object[0]))), (ShareHelper) ServiceLocator.resolve(bindViewModel.resolve(Reflection.getOrCreateKotlinClass(ShareHelper.class), Unit.INSTANCE, new Parameters(new Object[0]))), (Analytics) ServiceLocator.resolve(bindViewModel.resolve(Reflection.getOrCreateKotlinClass(Analytics.class), Unit.INSTANCE, new Parameters(new Object[0]))));
    }
}
