/*
 * Registers the navigation feature's providers with a ComponentRegistrar. register binds
 * FeatureResolver to a FeatureResolverFactory and DialogManager to the shared
 * NavigationProviderFactory, both as PROVIDER bindings with Unit as the third argument. The
 * DialogManager provider looks up FeatureResolver through the resolver, so it depends on the first
 * binding. resolve does nothing beyond its null check.
 */
package navigation;

import binding.BindingKind;

import com.allevan.interfacekit.navigation.feature.DIFeatureResolver;

import kotlin.Unit;

import dialog.DialogManager;

import navigation.FeatureResolver;

import functions.ResultSupplier;

import modules.ComponentModule;

import registration.ComponentRegistrar;

import resolution.DependencyResolver;

import kotlin.jvm.internal.FunctionReferenceImpl;
import runtime.Intrinsics;
import runtime.Reflection;

public final class NavigationFeatureModule implements ComponentModule {
   // Constructor reference to DIFeatureResolver.
   static final class ResolverConstructor extends FunctionReferenceImpl implements ResultSupplier {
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
   public final void register(ComponentRegistrar registrar) {
      Intrinsics.checkNotNullParameter(registrar, "registrar");
      // Reading the marker initializes the constructor reference class.
      int marker = NavigationFeatureModule.ResolverConstructor.INIT_MARKER;
      FeatureResolverFactory resolverFactory = new FeatureResolverFactory();
      Unit unit = Unit.INSTANCE;
      // A new factory instance is made on each register call, while the DialogManager binding
      // reuses the singleton INSTANCE.
      registrar.bind(Reflection.getOrCreateKotlinClass(FeatureResolver.class), BindingKind.PROVIDER, unit, resolverFactory);
      NavigationProviderFactory providerFactory = NavigationProviderFactory.INSTANCE;
      registrar.bind(Reflection.getOrCreateKotlinClass(DialogManager.class), BindingKind.PROVIDER, unit, providerFactory);
   }

   @Override
   public final void resolve(DependencyResolver resolver) {
      Intrinsics.checkNotNullParameter(resolver, "resolver");
   }
}
