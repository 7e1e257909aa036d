/*
 * Builds a DefaultDialogManager from dependencies taken out of the DependencyResolver it is given.
 * Each eagerly fetched dependency is looked up by its Kotlin class with Unit and an empty
 * Parameters, and the raw result is passed through ServiceLocator.resolve before being cast.
 * LocalStore is the exception: its class, the resolver and Unit are wrapped in a ProviderOf
 * instead of being looked up here. One shared INSTANCE serves as the DialogManager provider.
 */
package navigation;

import android.content.Context;

import com.google.android.gms.internal.measurement.q7_2;

import app.common.ServiceLocator;

import configuration.Configuration;

import kotlin.Unit;

import dialog.DefaultDialogManager;

import navigation.FeatureResolver;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.Dispatchers;

import localstorage.LocalStore;

import logging.Logger;

import kotlin.reflect.KClass;

import registration.Parameters;

import resolution.DependencyResolver;
import resolution.ProviderOf;

import routing.RouteResolver;

import runtime.Intrinsics;
import kotlin.jvm.internal.Lambda;
import runtime.Reflection;

import tracking.Tracker;

import localization.Translator;

public final class NavigationProviderFactory extends Lambda implements Function2 {
   public static final NavigationProviderFactory INSTANCE = new NavigationProviderFactory();

   public NavigationProviderFactory() {
      super(2);
   }

   @Override
   public final Object invoke(Object first, Object second) {
      DependencyResolver resolver = (DependencyResolver)first;
      // The incoming parameters are only null-checked; none are forwarded to the lookups.
      Parameters parameters = (Parameters)second;
      Intrinsics.checkNotNullParameter(resolver, "$this$bindProvider");
      Intrinsics.checkNotNullParameter(parameters, "");
      // Each lookup builds its own empty Parameters; a failing cast throws ClassCastException and
      // stops construction.
      FeatureResolver featureResolver = (FeatureResolver)ServiceLocator.resolve(resolver.resolve(Reflection.getOrCreateKotlinClass(FeatureResolver.class), Unit.INSTANCE, new Parameters(new Object[0])));
      RouteResolver routeResolver = (RouteResolver)ServiceLocator.resolve(resolver.resolve(Reflection.getOrCreateKotlinClass(RouteResolver.class), Unit.INSTANCE, new Parameters(new Object[0])));
      Configuration configuration = (Configuration)ServiceLocator.resolve(resolver.resolve(Reflection.getOrCreateKotlinClass(Configuration.class), Unit.INSTANCE, new Parameters(new Object[0])));
      Context context = (Context)ServiceLocator.resolve(resolver.resolve(Reflection.getOrCreateKotlinClass(Context.class), Unit.INSTANCE, new Parameters(new Object[0])));
      StateFlow flow = (StateFlow)ServiceLocator.resolve(resolver.resolve(Reflection.getOrCreateKotlinClass(StateFlow.class), Unit.INSTANCE, new Parameters(new Object[0])));
      Translator translator = (Translator)ServiceLocator.resolve(resolver.resolve(Reflection.getOrCreateKotlinClass(Translator.class), Unit.INSTANCE, new Parameters(new Object[0])));
      KClass storeClass = Reflection.getOrCreateKotlinClass(LocalStore.class);
      // Holds the resolver for later use, so no LocalStore lookup happens in this method.
      ProviderOf lazyStore = new ProviderOf<>(storeClass, resolver, Unit.INSTANCE);
      // A fresh scope built from the main dispatcher is created per invocation, so each
      // DefaultDialogManager gets its own.
      kotlinx.coroutines.internal.ContextScope scope = q7_2.a(Dispatchers.getMain());
      Logger logger = (Logger)ServiceLocator.resolve(resolver.resolve(Reflection.getOrCreateKotlinClass(Logger.class), Unit.INSTANCE, new Parameters(new Object[0])));
      Tracker tracker = (Tracker)ServiceLocator.resolve(resolver.resolve(Reflection.getOrCreateKotlinClass(Tracker.class), Unit.INSTANCE, new Parameters(new Object[0])));
      // Arguments follow the lookup order above, with the ProviderOf and scope in seventh and
      // eighth place.
      return new DefaultDialogManager(featureResolver, routeResolver, configuration, context, flow, translator, lazyStore, scope, logger, tracker);
   }
}
