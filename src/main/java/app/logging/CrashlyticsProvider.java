/*
 * Acts as a singleton zero-argument function that resolves a CrashReporter from the application
 * container. It passes the class key, UnitValue and empty parameters, then unwraps the result. It
 * serves as the lazy initializer for CrashlyticsLogTree.
 */
package app.logging;

import app.common.ServiceLocator;

import di.AppContainer;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import registration.Parameters;

import reporting.CrashReporter;

import kotlin.jvm.internal.Lambda;
import runtime.Reflection;

public final class CrashlyticsProvider extends Lambda implements Function0 {
    public static final CrashlyticsProvider INSTANCE = new CrashlyticsProvider();

    public CrashlyticsProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (CrashReporter) ServiceLocator.resolve(AppContainer.get().resolve(Reflection.classOf(CrashReporter.class), Unit.INSTANCE, new Parameters(new Object[0])));
    }
}
