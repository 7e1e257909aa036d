/*
 * Registers two dependency bindings: SyncSource is bound as a provider that wraps the resolved
 * NotificationRegistry in a CoreNotificationManager, and NotificationRegistry is bound as a
 * singleton whose factory resolves configuration, networking, crypto, secrets, preferences,
 * database, context and a task scope, then returns a SyncDependencies built from them. Because the
 * SyncSource factory resolves NotificationRegistry through the same container, every manager gets
 * the one shared instance. Every bind and resolve passes the same UnitValue as its qualifier
 * argument except the TaskScope lookup, which uses a name.
 */
package app.di2;

import android.content.Context;

import app.download.HttpClient;

import app.common.ServiceLocator;

import com.google.android.gms.internal.measurement.q7_2;

import kotlin.reflect.KClass;

import app.localstorage.LocalStorage;

import app.core.CoreConfigurationHolder;

import database.Database;

import secrets.SecretsProvider;

import java.util.Arrays;

import kotlinx.coroutines.internal.ContextScope;

import kotlin.Unit;

import dispatch.DispatcherHolder;
import kotlinx.coroutines.CoroutineScope;

import modules.ComponentModule;

import registration.ComponentRegistrar;
import registration.Parameters;

import preferences.AppPreferences;

import binding.BindingKind;

import crypto.CryptoHelper;

import resolution.DependencyResolver;
import resolution.ProviderOf;

import kotlinx.serialization.json.Json;

import app.sync.CoreNotificationManager;
import app.sync.SyncSource;

import internals.ClassRefs;
import internals.NullChecks;

import app.notification.NotificationRegistrar;
import sync.SyncDependencies;

public final class OtaModule implements ComponentModule {

    @Override
    public final void register(ComponentRegistrar registrar) {
        // Fails at once on a null registrar, before any binding is added.
        NullChecks.checkParameter(registrar, "registrar");

        final Unit unitValue = Unit.INSTANCE;
        // A new CoreNotificationManager is created on each request
        registrar.bind(ClassRefs.classOf(SyncSource.class), BindingKind.PROVIDER, unitValue, (resolver, factoryParams) -> {
            final DependencyResolver container = (DependencyResolver) resolver;
            Parameters parameters = (Parameters) factoryParams;
            NullChecks.checkParameter(container, "$this$bindProvider");
            NullChecks.checkParameter(parameters, "it");

            // The lookup sits inside the factory, so NotificationRegistry need only be bound by
            // the time a SyncSource is first requested, not when this module registers.
            KClass type_ = ClassRefs.classOf(NotificationRegistrar.class);
            Object[] args;
            {
                Object[] args_ = {};
                // Copying an empty array yields another empty array, so the registry is resolved
                // with no parameters, like every other lookup here.
                args = Arrays.copyOf(args_, args_.length);
            }
            Parameters params = new Parameters(args);
            // The container's result goes through ServiceLocator.unwrap before the cast; a result
            // of another type throws ClassCastException.
            NotificationRegistrar notificationRegistry = (NotificationRegistrar) ServiceLocator
                    .resolve(container.resolve(type_, unitValue, params));

            return new CoreNotificationManager(notificationRegistry);
        });

        // The sync dependencies are built once and shared
        registrar.bind(ClassRefs.classOf(NotificationRegistrar.class), BindingKind.SINGLETON, unitValue, (resolver, factoryParams) -> {
            final DependencyResolver container = (DependencyResolver) resolver;
            Parameters parameters = (Parameters) factoryParams;
            NullChecks.checkParameter(container, "$this$bindSingleton");
            NullChecks.checkParameter(parameters, "it");

            // Dependencies are resolved one after another in this order while the singleton is
            // built; if one is not bound, the failure surfaces here and no SyncDependencies is
            // made.
            KClass configType = ClassRefs.classOf(CoreConfigurationHolder.class);
            CoreConfigurationHolder configHolder = (CoreConfigurationHolder) ServiceLocator
                    .resolve(container.resolve(configType, unitValue, new Parameters((Object[])(new Object[0]))));

            KClass httpClientType = ClassRefs.classOf(HttpClient.class);
            HttpClient httpClient = (HttpClient) ServiceLocator
                    .resolve(container.resolve(httpClientType, unitValue, new Parameters((Object[])(new Object[0]))));

            KClass cryptoType = ClassRefs.classOf(CryptoHelper.class);
            CryptoHelper cryptoHelper = (CryptoHelper) ServiceLocator
                    .resolve(container.resolve(cryptoType, unitValue, new Parameters((Object[]) new Object[0])));

            KClass provider = ClassRefs.classOf(SecretsProvider.class);
            SecretsProvider secretsProvider = (SecretsProvider) ServiceLocator
                    .resolve(container.resolve(provider, unitValue, new Parameters((Object[]) new Object[0])));

            KClass networkClient = ClassRefs.classOf(Json.class);
            Json xlhttpClient = (Json) ServiceLocator
                    .resolve(container.resolve(networkClient, unitValue, new Parameters((Object[]) new Object[0])));

            KClass prefs = ClassRefs.classOf(AppPreferences.class);
            AppPreferences prefs2 = (AppPreferences) ServiceLocator
                    .resolve(container.resolve(prefs, unitValue, new Parameters((Object[]) new Object[0])));

            KClass db = ClassRefs.classOf(Database.class);
            Database parameters2 = (Database) ServiceLocator
                    .resolve(container.resolve(db, unitValue, new Parameters((Object[]) new Object[0])));

            // Local storage is resolved lazily
            KClass storage = ClassRefs.classOf(LocalStorage.class);
            // Only the type, this container and the qualifier are captured, so no LocalStorage is
            // built while the singleton is made.
            ProviderOf params2 = new ProviderOf(storage, container, unitValue);

            KClass context = ClassRefs.classOf(Context.class);
            Context ctx = (Context) ServiceLocator
                    .resolve(container.resolve(context, unitValue, new Parameters((Object[]) new Object[0])));

            KClass scopeType = ClassRefs.classOf(CoroutineScope.class);
            // This is the only lookup with a name, so a TaskScope must be bound under
            // singleThreadScope for the factory to succeed.
            CoroutineScope coroutineScope = (CoroutineScope) ServiceLocator
                    .resolve(container.resolve(scopeType, "singleThreadScope", new Parameters((Object[]) new Object[0])));

            // The main coroutine context comes from DispatcherHolder.dispatcher through q7_2.a
            // instead of from the container.
            ContextScope mainCoroutineContext = q7_2.a(DispatcherHolder.dispatcher);

            // The constructor takes these eleven values by position, so their order must follow
            // its parameter list.
            final SyncDependencies syncDependencies = new SyncDependencies(
                    configHolder, httpClient, cryptoHelper, secretsProvider,
                    xlhttpClient, prefs2, parameters2, params2,
                    ctx, coroutineScope, mainCoroutineContext);
            return syncDependencies;
        });
    }

    @Override
    public final void resolve(DependencyResolver resolver) {
        // Only checks resolver for null; every binding comes from register.
        NullChecks.checkParameter(resolver, "resolver");
    }
}
