/*
 * Supplies a new DIFeatureResolver for a binding: invoke casts its two arguments to a
 * DependencyResolver and Parameters, checks each for null, then ignores both and constructs the
 * resolver.
 */
package navigation;

import com.allevan.interfacekit.navigation.feature.DIFeatureResolver;

import kotlin.jvm.functions.Function2;

import registration.Parameters;

import resolution.DependencyResolver;

import runtime.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FeatureResolverFactory extends Lambda implements Function2 {
   public FeatureResolverFactory() {
      // Arity 2 matches the two-argument invoke.
      super(2);
   }

   @Override
   public final Object invoke(Object first, Object second) {
      DependencyResolver resolver = (DependencyResolver)first;
      Parameters parameters = (Parameters)second;
      Intrinsics.checkNotNullParameter(resolver, "");
      Intrinsics.checkNotNullParameter(parameters, "");
      return new DIFeatureResolver();
   }
}
