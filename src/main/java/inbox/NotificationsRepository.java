/*
 * Builds the network source for the notification inbox. The constructor reads a secret from the
 * secrets provider and encrypts it with the crypto helper's key. It stores the result, along with
 * JSON Accept and Content-Type entries, as a header map. fetch turns a URL into a GET request
 * carrying those headers and hands the request, the Notifications serializer and the JSON engine
 * to Logger.fetchFlow. The resulting flow is moved onto the dispatcher given to the constructor.
 * The header map is built once and every fetch reuses the same map.
 */
package inbox;

import app.download.HttpClient;
import app.download.UrlRequest;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import com.allevan.interfacekit.inbox.Notifications;

import kotlin.coroutines.CoroutineContext;

import crypto.CryptoHelper;

import kotlinx.serialization.json.Json;

import flows.FlowUtils;

import java.util.HashMap;

import kotlinx.coroutines.flow.Flow;
import kotlinx.serialization.KSerializer;

import logging.Logger;

import runtime.Intrinsics;

import secrets.SecretMissingException;
import secrets.SecretsProvider;

public final class NotificationsRepository implements NotificationsSource {

    public final HttpClient client;
    public final Json json;
    public final CoroutineContext dispatcher;
    public final HashMap<String, String> headers;

    public NotificationsRepository(HttpClient client, Json json, SecretsProvider secrets, CryptoHelper crypto, kotlinx.coroutines.CoroutineDispatcher coroutineContext) {
        // The Kotlin code below may throw checked exceptions without declaring them.
        try {
            Intrinsics.checkNotNullParameter(coroutineContext, "coroutineContext");
            this.client = client;
            this.json = json;
            this.dispatcher = coroutineContext;
            String secret = secrets.values.get("notificationInboxApi");
            // A missing secret aborts construction, and the catch below passes the
            // SecretMissingException through unchanged, so no repository without an Authorization
            // value can exist.
            if (secret == null) {
                throw new SecretMissingException("notificationInboxApi secret missing");
            }
            // The Authorization value is the encrypted form of the secret, never the raw string;
            // the key is taken from keyProvider once per construction.
            String encrypt = crypto.encrypt(crypto.keyProvider.get(), secret);
            headers = MapsKt.hashMapOf(
                new Pair<String, String>("Authorization", encrypt),
                new Pair<String, String>("Accept", "application/json"),
                new Pair<String, String>("Content-Type", "application/json")
            );
        } catch (Throwable thrown) {
            // Rethrows whatever was caught as-is, without wrapping, so callers see the original
            // exception type.
            throw sneakyThrow(thrown);
        }
    }

    @Override // inbox.NotificationsSource
    public final Flow<Notifications> fetch(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        UrlRequest.Builder builder = new UrlRequest.Builder();
        builder.url(url);
        HashMap<String, String> headers = this.headers;
        Intrinsics.checkNotNullParameter(headers, "headers");
        // The builder gets a reference to the repository's own map rather than a new one built
        // here.
        builder.headers = headers;
        builder.method("GET", null);
        UrlRequest build = builder.build();
        KSerializer<Notifications> serializer = Notifications.Companion.serializer();
        // flowOn makes the upstream work of fetchFlow run on the stored dispatcher, whatever
        // context collects the flow.
        return FlowUtils.flowOn(
            Logger.fetchFlow(
                this.client,
                build,
                serializer,
                this.json,
                null
            ),
            this.dispatcher
        );
    }

    /**
     * Casting to the type parameter lets a checked Throwable escape a method that declares none;
     * the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
