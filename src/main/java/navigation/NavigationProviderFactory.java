package navigation;

import android.content.Context;

import com.google.android.gms.internal.measurement.q7_2;

import app.common.ServiceLocator;

import configuration.Configuration;

import core.UnitValue;

import dialog.DefaultDialogManager;

import feature.FeatureResolver;

import functions.BinaryFunction;

import kotlinx.coroutines.flow.t0_2;
import kotlinx.coroutines.internal.l;

import localstorage.LocalStore;

import logging.Logger;

import reflect.KotlinClass;

import registration.Parameters;

import resolution.DependencyResolver;
import resolution.LazyDependency;

import routing.RouteResolver;

import runtime.Intrinsics;
import runtime.LambdaBase;
import runtime.Reflection;

import tracking.Tracker;

import translation.Translator;

public final class NavigationProviderFactory extends LambdaBase implements BinaryFunction {
   public static final NavigationProviderFactory INSTANCE = new NavigationProviderFactory();

   public NavigationProviderFactory() {
      super(2);
   }

   @Override
   public final Object invoke(Object first, Object second) {
      DependencyResolver resolver = (DependencyResolver)first;
      Parameters parameters = (Parameters)second;
      Intrinsics.checkNotNullParameter(resolver, "$this$bindProvider");
      Intrinsics.checkNotNullParameter(parameters, "");
      FeatureResolver featureResolver = (FeatureResolver)ServiceLocator.requireValue(resolver.resolve(Reflection.getOrCreateKotlinClass(FeatureResolver.class), UnitValue.INSTANCE, new Parameters(new Object[0])));
      RouteResolver routeResolver = (RouteResolver)ServiceLocator.requireValue(resolver.resolve(Reflection.getOrCreateKotlinClass(RouteResolver.class), UnitValue.INSTANCE, new Parameters(new Object[0])));
      Configuration configuration = (Configuration)ServiceLocator.requireValue(resolver.resolve(Reflection.getOrCreateKotlinClass(Configuration.class), UnitValue.INSTANCE, new Parameters(new Object[0])));
      Context context = (Context)ServiceLocator.requireValue(resolver.resolve(Reflection.getOrCreateKotlinClass(Context.class), UnitValue.INSTANCE, new Parameters(new Object[0])));
      t0_2 flow = (t0_2)ServiceLocator.requireValue(resolver.resolve(Reflection.getOrCreateKotlinClass(t0_2.class), UnitValue.INSTANCE, new Parameters(new Object[0])));
      Translator translator = (Translator)ServiceLocator.requireValue(resolver.resolve(Reflection.getOrCreateKotlinClass(Translator.class), UnitValue.INSTANCE, new Parameters(new Object[0])));
      KotlinClass storeClass = Reflection.getOrCreateKotlinClass(LocalStore.class);
      LazyDependency lazyStore = new LazyDependency<>(storeClass, resolver, UnitValue.INSTANCE);
      kotlinx.coroutines.internal.d_2 scope = q7_2.a(l.a);
      Logger logger = (Logger)ServiceLocator.requireValue(resolver.resolve(Reflection.getOrCreateKotlinClass(Logger.class), UnitValue.INSTANCE, new Parameters(new Object[0])));
      Tracker tracker = (Tracker)ServiceLocator.requireValue(resolver.resolve(Reflection.getOrCreateKotlinClass(Tracker.class), UnitValue.INSTANCE, new Parameters(new Object[0])));
      return new DefaultDialogManager(featureResolver, routeResolver, configuration, context, flow, translator, lazyStore, scope, logger, tracker);
   }
}
