/*
 * Builds EventAutomation for the automation key that EventAutomation's companion supplies to
 * registerAutomation in EventModule.
 */
package app.event.di;

import app.common.ServiceLocator;

import automation.EventAutomation;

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

public final class EventAutomationFactory extends Lambda implements Function2 {
    public static final EventAutomationFactory INSTANCE = new EventAutomationFactory();

    public EventAutomationFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        DependencyResolver bindAutomation = (DependencyResolver) obj;
        Intrinsics.checkNotNullParameter(bindAutomation, "$this$bindAutomation");
        Intrinsics.checkNotNullParameter((Parameters) obj2, "it");
        // Resolves the "MyActivities" and "MySchedule" collections, then PageFlowSource and Logger
        // under Unit.INSTANCE, all with empty Parameters. Because both collections share a type, only the
        // qualifier strings keep them apart.
        return new EventAutomation((ActivityCollection) ServiceLocator.resolve(bindAutomation.resolve(Reflection.getOrCreateKotlinClass(ActivityCollection.class), "MyActivities", new Parameters(new Object[0]))), (ActivityCollection) ServiceLocator.resolve(bindAutomation.resolve(Reflection.getOrCreateKotlinClass(ActivityCollection.class), "MySchedule", new Parameters(new Object[0]))), (PageFlowSource) ServiceLocator.resolve(bindAutomation.resolve(Reflection.getOrCreateKotlinClass(PageFlowSource.class), Unit.INSTANCE, new Parameters(new Object[0]))), (Logger) ServiceLocator.resolve(bindAutomation.resolve(Reflection.getOrCreateKotlinClass(Logger.class), Unit.INSTANCE, new Parameters(new Object[0]))));
    }
}
