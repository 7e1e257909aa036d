/*
 * Provider lambda for NotificationsSource. With the dependency resolver as receiver, it resolves
 * the HTTP client, JSON engine, secrets provider and crypto helper, each with the Unit
 * qualifier and empty parameters. It then builds a NotificationsRepository on
 * DispatcherHolder.dispatcher. The args value is only null-checked. A new repository is built on
 * every call, so a missing secret surfaces here as the constructor's exception.
 */
package inbox;

import java.util.Arrays;

import app.common.ServiceLocator;

import app.download.HttpClient;

import kotlin.Unit;

import dispatch.DispatcherHolder;

import registration.Parameters;

import resolution.DependencyResolver;

import kotlinx.serialization.json.Json;

import secrets.SecretsProvider;

import crypto.CryptoHelper;

import runtime.Intrinsics;
import kotlin.jvm.internal.Lambda;
import runtime.Reflection;

import xi.p_2;

public final class RepositoryBinding extends Lambda implements p_2 {

    public static final RepositoryBinding INSTANCE = new RepositoryBinding();

    public RepositoryBinding() {
        super(2);
    }

    @Override // xi.p_2
    public final Object p(Object receiver, Object args) {
        Intrinsics.checkNotNullParameter(receiver, "$this$bindProvider");
        Parameters it = (Parameters) args;
        Intrinsics.checkNotNullParameter(it, "it");
        DependencyResolver resolver = (DependencyResolver) receiver;

        // Each lookup passes a fresh empty Parameters; Arrays.copyOf of a zero-length array yields
        // another zero-length array.
        HttpClient client = (HttpClient) ServiceLocator.resolve(resolver.resolve(Reflection.getOrCreateKotlinClass(HttpClient.class), Unit.INSTANCE, new Parameters((Object[]) Arrays.copyOf(new Object[0], 0))));

        Json json = (Json) ServiceLocator.resolve(resolver.resolve(Reflection.getOrCreateKotlinClass(Json.class), Unit.INSTANCE, new Parameters((Object[]) Arrays.copyOf(new Object[0], 0))));

        SecretsProvider secrets = (SecretsProvider) ServiceLocator.resolve(resolver.resolve(Reflection.getOrCreateKotlinClass(SecretsProvider.class), Unit.INSTANCE, new Parameters((Object[]) Arrays.copyOf(new Object[0], 0))));

        CryptoHelper crypto = (CryptoHelper) ServiceLocator.resolve(resolver.resolve(Reflection.getOrCreateKotlinClass(CryptoHelper.class), Unit.INSTANCE, new Parameters((Object[]) Arrays.copyOf(new Object[0], 0))));

        return new NotificationsRepository(client, json, secrets, crypto, DispatcherHolder.dispatcher);
    }
}
