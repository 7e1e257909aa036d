/*
 * Dependency-injection module for the geo map. register binds a factory that creates GeoMapFeature
 * under its feature key, and binds GeoMapViewModel as a ViewModel provider. When the provider
 * runs, ViewModelBinder takes a RegionMonitor, a PermissionModel and a FeatureAnalytics from the
 * resolver with no parameters and a FilteringHandler with the caller's parameters, then constructs
 * the view model. resolve only passes its argument to j_2.e.
 */
package geomap;

import androidx.lifecycle.ViewModel;

import app.common.FeatureBindings;
import app.common.ServiceLocator;

import app.location.permission.PermissionModel;

import com.allevan.interfacekit.filtering.FilteringHandler;

import features.FeatureAnalytics;

import kotlin.jvm.functions.Function2;

import java.util.Arrays;

import binding.BindingKind;

import kotlin.Unit;

import location3.RegionMonitor;

import modules.ComponentModule;

import kotlin.reflect.KClass;

import registration.ComponentRegistrar;
import registration.Parameters;

import resolution.DependencyResolver;

import kotlin.jvm.internal.Lambda;

import yi.j_2;
import yi.x_2;

public final class GeoMapModule implements ComponentModule {

    /**
     * Feature factory shared through its single instance; it ignores the resolver and the
     * parameters and returns a new GeoMapFeature on each call.
     */
    public static final class FeatureFactory extends Lambda implements Function2 {
        public static final FeatureFactory instance = new FeatureFactory();

        public FeatureFactory() {
            super(2);
        }

        @Override
        public final Object invoke(Object first, Object second) {
            DependencyResolver dependencyResolver = (DependencyResolver) first;
            Parameters parameters = (Parameters) second;
            j_2.e(dependencyResolver, "$this$bindFeature");
            j_2.e(parameters, "it");
            return new GeoMapFeature();
        }
    }

    /**
     * Builds the view model from resolved dependencies. Only the FilteringHandler lookup receives
     * the request's parameters; the other three lookups get empty parameter lists.
     */
    public static final class ViewModelBinder extends Lambda implements Function2 {
        public static final ViewModelBinder instance = new ViewModelBinder();

        public ViewModelBinder() {
            super(2);
        }

        @Override
        public final Object invoke(Object first, Object second) {
            DependencyResolver dependencyResolver = (DependencyResolver) first;
            Parameters parameters = (Parameters) second;
            j_2.e(dependencyResolver, "$this$bindViewModel");
            j_2.e(parameters, "params");
            Object[] monitorArgs = new Object[0];
            Unit unit = Unit.INSTANCE;
            KClass<RegionMonitor> monitorClass = x_2.a(RegionMonitor.class);
            Object[] monitorArgsCopy = Arrays.copyOf(monitorArgs, 0);
            RegionMonitor regionMonitor = (RegionMonitor) ServiceLocator.resolve(dependencyResolver.resolve(monitorClass, unit, new Parameters(monitorArgsCopy)));
            Object[] permissionArgs = new Object[0];
            KClass<PermissionModel> permissionClass = x_2.a(PermissionModel.class);
            Object[] permissionArgsCopy = Arrays.copyOf(permissionArgs, 0);
            PermissionModel permissionModel = (PermissionModel) ServiceLocator.resolve(dependencyResolver.resolve(permissionClass, unit, new Parameters(permissionArgsCopy)));
            Object[] analyticsArgs = new Object[0];
            KClass<FeatureAnalytics> analyticsClass = x_2.a(FeatureAnalytics.class);
            Object[] analyticsArgsCopy = Arrays.copyOf(analyticsArgs, 0);
            FeatureAnalytics analytics = (FeatureAnalytics) ServiceLocator.resolve(dependencyResolver.resolve(analyticsClass, unit, new Parameters(analyticsArgsCopy)));
            Object[] values = parameters.values;
            // The incoming values are copied twice before being wrapped, so the Parameters handed
            // to the handler lookup do not share an array with the caller's Parameters.
            Object[] valuesCopy = Arrays.copyOf(values, values.length);
            KClass<FilteringHandler> handlerClass = x_2.a(FilteringHandler.class);
            Object[] handlerArgs = Arrays.copyOf(valuesCopy, valuesCopy.length);
            // Argument order matters: region monitor, permission model, analytics, then filtering
            // handler, which land in GeoMapViewModel's fields mapModel, pinsModel, analytics and
            // filteringHandler.
            GeoMapViewModel geoMapViewModel = new GeoMapViewModel(regionMonitor, permissionModel, analytics, (FilteringHandler) ServiceLocator.resolve(dependencyResolver.resolve(handlerClass, unit, new Parameters(handlerArgs))));
            return geoMapViewModel;
        }
    }

    /**
     * Provider lambda for the ViewModel binding; it forwards both arguments unchanged to the
     * shared ViewModelBinder instance.
     */
    public static final class ProviderBinder extends Lambda implements Function2 {
        public ProviderBinder() {
            super(2);
        }

        @Override
        public final Object invoke(Object first, Object second) {
            DependencyResolver dependencyResolver = (DependencyResolver) first;
            Parameters parameters = (Parameters) second;
            j_2.e(dependencyResolver, "$this$bindProvider");
            j_2.e(parameters, "params");
            return ViewModelBinder.instance.invoke(dependencyResolver, parameters);
        }
    }

    @Override
    public final void register(ComponentRegistrar componentRegistrar) {
        j_2.e(componentRegistrar, "registrar");
        GeoMapFeature.Companion.getClass();
        // The feature factory is bound under GeoMapFeature.featureKey, the same key the feature
        // reports from getFeatureKey.
        FeatureBindings.bindFeature(componentRegistrar, GeoMapFeature.featureKey, FeatureFactory.instance);
        ProviderBinder providerBinder = new ProviderBinder();
        // The binding is keyed by the ViewModel type and the GeoMapViewModel class, with a fresh
        // ProviderBinder as its factory.
        componentRegistrar.bind(x_2.a(ViewModel.class), BindingKind.PROVIDER, GeoMapViewModel.class, providerBinder);
    }

    @Override
    public final void resolve(DependencyResolver dependencyResolver) {
        j_2.e(dependencyResolver, "resolver");
    }
}
