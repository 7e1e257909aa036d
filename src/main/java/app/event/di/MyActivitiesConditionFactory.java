/*
 * Builds the IsInMyActivitiesCondition bound for Condition under that condition's companion key,
 * wrapping the "MyActivities" collection.
 */
package app.event.di;

import app.common.ServiceLocator;

import collections.ActivityCollection;

import com.allevan.event.activity.conditions.IsInMyActivitiesCondition;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import registration.Parameters;

import resolution.DependencyResolver;

public final class MyActivitiesConditionFactory extends Lambda implements Function2 {

    public MyActivitiesConditionFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        DependencyResolver bindProvider = (DependencyResolver) obj;
        Intrinsics.checkNotNullParameter(bindProvider, "$this$bindProvider");
        Intrinsics.checkNotNullParameter((Parameters) obj2, "params");
        // The argument is null-checked as "params" but never read. The collection is resolved with
        // empty Parameters, so each call goes through ActivitiesAutomationFactory's PROVIDER
        // binding.
        return new IsInMyActivitiesCondition((ActivityCollection) ServiceLocator.resolve(bindProvider.resolve(Reflection.getOrCreateKotlinClass(ActivityCollection.class), "MyActivities", new Parameters(new Object[0]))));
    }
}
