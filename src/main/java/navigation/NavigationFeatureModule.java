package navigation;

import binding.BindingType;

import com.allevan.interfacekit.navigation.feature.DIFeatureResolver;

import core.UnitValue;

import dialog.DialogManager;

import feature.FeatureResolver;

import functions.ResultSupplier;

import modules.ComponentModule;

import registration.ComponentRegistrar;

import resolution.DependencyResolver;

import runtime.FunctionReference;
import runtime.Intrinsics;
import runtime.Reflection;

public final class NavigationFeatureModule implements ComponentModule {
   // Constructor reference to DIFeatureResolver.
   static final class ResolverConstructor extends FunctionReference implements ResultSupplier {
      public static final int INIT_MARKER;

      static {
         INIT_MARKER = 0;
      }

      public ResolverConstructor() {
         super(0, DIFeatureResolver.class, "<init>", "<init>()V", 0);
      }

      @Override
      public final Object execute() {
         return new DIFeatureResolver();
      }
   }

   @Override
   public final void registerComponents(ComponentRegistrar registrar) {
      Intrinsics.checkNotNullParameter(registrar, "registrar");
      // Reading the marker initializes the constructor reference class.
      int marker = NavigationFeatureModule.ResolverConstructor.INIT_MARKER;
      FeatureResolverFactory resolverFactory = new FeatureResolverFactory();
      UnitValue unit = UnitValue.INSTANCE;
      registrar.register(Reflection.getOrCreateKotlinClass(FeatureResolver.class), BindingType.PROVIDER, unit, resolverFactory);
      NavigationProviderFactory providerFactory = NavigationProviderFactory.INSTANCE;
      registrar.register(Reflection.getOrCreateKotlinClass(DialogManager.class), BindingType.PROVIDER, unit, providerFactory);
   }

   @Override
   public final void verifyResolver(DependencyResolver resolver) {
      Intrinsics.checkNotNullParameter(resolver, "resolver");
   }
}
