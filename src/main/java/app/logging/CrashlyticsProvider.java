/*
 * Acts as a singleton zero-argument function that resolves a CrashReporter from the application
 * container. It passes the class key, UnitValue and empty parameters, then unwraps the result. It
 * serves as the lazy initializer for CrashlyticsLogTree.
 */
package app.logging;

import app.common.ServiceLocator;

import container.AppContainer;

import core.UnitValue;

import functions.NullaryFunction;

import injection.Parameters;

import reporting.CrashReporter;

import runtime.LambdaBase;
import runtime.Reflection;

public final class CrashlyticsProvider extends LambdaBase implements NullaryFunction {
    public static final CrashlyticsProvider INSTANCE = new CrashlyticsProvider();

    public CrashlyticsProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (CrashReporter) ServiceLocator.unwrap(AppContainer.getResolver().get(Reflection.classOf(CrashReporter.class), UnitValue.INSTANCE, new Parameters(new Object[0])));
    }
}
