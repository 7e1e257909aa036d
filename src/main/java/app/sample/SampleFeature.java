/*
 * Registers the sample feature with the dependency registrar. register binds
 * SampleNavigator.featureKey to a Factory whose invoke builds a new SampleNavigator each time it
 * is called. resolve only checks that its argument is not null and resolves nothing.
 */
package app.sample;

import app.common.FeatureBindings;

import com.allevan.interfacekit.navigation.feature.info.FeatureKey;

import kotlin.jvm.functions.Function2;
import functions.ResultSupplier;

import registration.ComponentRegistrar;
import registration.Parameters;

import modules.ComponentModule;

import resolution.DependencyResolver;

import kotlin.jvm.internal.FunctionReferenceImpl;
import runtime.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SampleFeature implements ComponentModule {
    @Override
    public final void register(ComponentRegistrar registrar) {
        Intrinsics.checkNotNullParameter(registrar, "registrar");
        FeatureKey feature = SampleNavigator.featureKey;

        // Constructor reference to SampleNavigator.
        final class ConstructorRef extends FunctionReferenceImpl implements ResultSupplier {
            public static final int ARITY = 0;
            public ConstructorRef() {
                super(0, SampleNavigator.class, "<init>", "<init>()V", 0);
            }

            @Override
            public final Object invoke() {
                return new SampleNavigator();
            }
        }

        // Each call to this Factory ignores the resolver and parameters it receives and builds a
        // new navigator.
        FeatureBindings.bindFeature(registrar, feature, new Factory());
    }

    @Override
    public final void resolve(DependencyResolver dependencyResolver) {
        Intrinsics.checkNotNullParameter(dependencyResolver, "resolver");
    }

    /**
     * Two-argument lambda (resolver, parameters). Both arguments must be non-null even though
     * neither is used to build the result.
     */
    public static final class Factory extends Lambda implements Function2 {

        public Factory() {
            super(2);
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            DependencyResolver registerFactory = (DependencyResolver) obj;
            Parameters parameters = (Parameters) obj2;

            Intrinsics.checkNotNullParameter(registerFactory, "$this$null");

            Intrinsics.checkNotNullParameter(parameters, "it");
            return new SampleNavigator();
        }
    }
}
