/*
 * Builds the NotificationServiceImpl that EventModule binds with BindingKind.SINGLETON and that
 * ActivitiesAutomationFactory resolves for NotificationService.
 */
package app.event.di;

import app.common.ServiceLocator;

import com.google.android.gms.internal.measurement.q7_2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.Dispatchers;

import logging.Logger;

import kotlin.Unit;

import notifications.NotificationServiceImpl;

import registration.Parameters;

import resolution.DependencyResolver;

public final class NotificationFactory extends Lambda implements Function2 {
    public static final NotificationFactory INSTANCE = new NotificationFactory();

    public NotificationFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        DependencyResolver bindSingleton = (DependencyResolver) obj;
        Parameters it = (Parameters) obj2;
        Intrinsics.checkNotNullParameter(bindSingleton, "$this$bindSingleton");
        Intrinsics.checkNotNullParameter(it, "it");
        // The resolver itself is passed as the first argument, so the service keeps a reference to
        // it beyond this call. A Logger and a fresh q7_2.a(Dispatchers.b) result follow.
        return new NotificationServiceImpl(bindSingleton, (Logger) ServiceLocator.resolve(bindSingleton.resolve(Reflection.getOrCreateKotlinClass(Logger.class), Unit.INSTANCE, new Parameters(new Object[0]))), q7_2.a(Dispatchers.getIO()));
    }
}
