package navigation;

import com.allevan.interfacekit.navigation.feature.DIFeatureResolver;

import functions.BinaryFunction;

import registration.Parameters;

import resolution.DependencyResolver;

import runtime.Intrinsics;
import runtime.LambdaBase;

public final class FeatureResolverFactory extends LambdaBase implements BinaryFunction {
   public FeatureResolverFactory() {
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
