/*
 * Builds MyScheduleAutomation for the registration under its companion key, with the same four
 * dependencies as the other automation factories.
 */
package app.event.di;

import activityautomation.MyScheduleAutomation;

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

public final class MyScheduleAutomationFactory extends Lambda implements Function2 {
    public static final MyScheduleAutomationFactory INSTANCE = new MyScheduleAutomationFactory();

    public MyScheduleAutomationFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        DependencyResolver bindAutomation = (DependencyResolver) obj;
        Intrinsics.checkNotNullParameter(bindAutomation, "$this$bindAutomation");
        Intrinsics.checkNotNullParameter((Parameters) obj2, "it");
        // Constructor order is MyActivities collection, MySchedule collection, PageFlowSource,
        // Logger. Swapping the two string qualifiers would swap the collections silently, since
        // both have type ActivityCollection.
        return new MyScheduleAutomation((ActivityCollection) ServiceLocator.resolve(bindAutomation.resolve(Reflection.getOrCreateKotlinClass(ActivityCollection.class), "MyActivities", new Parameters(new Object[0]))), (ActivityCollection) ServiceLocator.resolve(bindAutomation.resolve(Reflection.getOrCreateKotlinClass(ActivityCollection.class), "MySchedule", new Parameters(new Object[0]))), (PageFlowSource) ServiceLocator.resolve(bindAutomation.resolve(Reflection.getOrCreateKotlinClass(PageFlowSource.class), Unit.INSTANCE, new Parameters(new Object[0]))), (Logger) ServiceLocator.resolve(bindAutomation.resolve(Reflection.getOrCreateKotlinClass(Logger.class), Unit.INSTANCE, new Parameters(new Object[0]))));
    }
}
