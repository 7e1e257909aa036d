/*
 * Builds ScheduleAutomation for its companion key, resolving the same collection pair, page-flow
 * source and logger as the other automation factories.
 */
package app.event.di;

import app.common.ServiceLocator;

import automation.ScheduleAutomation;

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

public final class ScheduleAutomationFactory extends Lambda implements Function2 {
    public static final ScheduleAutomationFactory INSTANCE = new ScheduleAutomationFactory();

    public ScheduleAutomationFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        DependencyResolver bindAutomation = (DependencyResolver) obj;
        Intrinsics.checkNotNullParameter(bindAutomation, "$this$bindAutomation");
        Intrinsics.checkNotNullParameter((Parameters) obj2, "it");
        // The first argument is the "MyActivities" collection and the second the "MySchedule" one.
        // Those two lookups are told apart only by their strings. The caller's Parameters go
        // unused.
        return new ScheduleAutomation((ActivityCollection) ServiceLocator.resolve(bindAutomation.resolve(Reflection.getOrCreateKotlinClass(ActivityCollection.class), "MyActivities", new Parameters(new Object[0]))), (ActivityCollection) ServiceLocator.resolve(bindAutomation.resolve(Reflection.getOrCreateKotlinClass(ActivityCollection.class), "MySchedule", new Parameters(new Object[0]))), (PageFlowSource) ServiceLocator.resolve(bindAutomation.resolve(Reflection.getOrCreateKotlinClass(PageFlowSource.class), Unit.INSTANCE, new Parameters(new Object[0]))), (Logger) ServiceLocator.resolve(bindAutomation.resolve(Reflection.getOrCreateKotlinClass(Logger.class), Unit.INSTANCE, new Parameters(new Object[0]))));
    }
}
