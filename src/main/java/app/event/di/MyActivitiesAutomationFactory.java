/*
 * Builds MyActivitiesAutomation, registered in EventModule under MyActivitiesAutomation's
 * companion key through RegistrationExtensions.registerAutomation.
 */
package app.event.di;

import activityautomation.MyActivitiesAutomation;

import app.common.ServiceLocator;

import collections.ActivityCollection;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import logging.Logger;

import kotlin.Unit;

import app.pages.PageFlowSource;

import registration.Parameters;

import resolution.DependencyResolver;

public final class MyActivitiesAutomationFactory extends Lambda implements Function2 {
    public static final MyActivitiesAutomationFactory INSTANCE = new MyActivitiesAutomationFactory();

    public MyActivitiesAutomationFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        DependencyResolver bindAutomation = (DependencyResolver) obj;
        Intrinsics.checkNotNullParameter(bindAutomation, "$this$bindAutomation");
        Intrinsics.checkNotNullParameter((Parameters) obj2, "it");
        // Both collections are resolved under their string qualifiers, "MyActivities" first and
        // "MySchedule" second, and the constructor receives them in that order. PageFlowSource and
        // Logger use Unit.INSTANCE. The caller's Parameters are not passed on.
        return new MyActivitiesAutomation((ActivityCollection) ServiceLocator.resolve(bindAutomation.resolve(Reflection.getOrCreateKotlinClass(ActivityCollection.class), "MyActivities", new Parameters(new Object[0]))), (ActivityCollection) ServiceLocator.resolve(bindAutomation.resolve(Reflection.getOrCreateKotlinClass(ActivityCollection.class), "MySchedule", new Parameters(new Object[0]))), (PageFlowSource) ServiceLocator.resolve(bindAutomation.resolve(Reflection.getOrCreateKotlinClass(PageFlowSource.class), Unit.INSTANCE, new Parameters(new Object[0]))), (Logger) ServiceLocator.resolve(bindAutomation.resolve(Reflection.getOrCreateKotlinClass(Logger.class), Unit.INSTANCE, new Parameters(new Object[0]))));
    }
}
