/*
 * Stores a list of Badge values under a fixed key as JSON text. set resolves the Json registered
 * with the "localStorage" qualifier from the AppContainer on each call. It encodes the value as a
 * List of non-null Badge, writes the text through putValue, and returns Unit.
 */
package app.pelvalia.storage;

import com.google.android.gms.internal.measurement.q7_2;
import app.badges.BadgesScreen.BadgesData.Badge;

import app.common.ServiceLocator;
import app.localstorage.KeyValueStore;
import app.localstorage.StoreKey;
import kotlin.Unit;
import kotlinx.serialization.json.Json;
import di.AppContainer;
import functions.ValueSetter;
import registration.Parameters;
import kotlin.jvm.internal.Lambda;
import runtime.TypeReflection;
import kotlin.reflect.KTypeProjection;

import java.util.List;

/**
 * A Lambda of arity one: set's single argument is the value to persist, while the store and key
 * are fixed at construction.
 */
public final class SaveBadgesAction extends Lambda implements ValueSetter {
    public final KeyValueStore storage;
    public final StoreKey key;

    public SaveBadgesAction(KeyValueStore keyValueStore, StoreKey storeKey) {
        super(1);
        this.storage = keyValueStore;
        this.key = storeKey;
    }

    @Override // functions.ValueSetter
    public final Object set(Object value) {
        Json store = (Json) ServiceLocator.resolve(AppContainer.get().resolve(TypeReflection.kClass(Json.class), "localStorage", new Parameters(new Object[0])));
        KeyValueStore keyValueStore = this.storage;
        StoreKey storeKey = this.key;
        KTypeProjection.Companion companion = KTypeProjection.Companion;
        // The element type is an invariant, non-null Badge. If encoding throws, putValue is never
        // called, so nothing is written.
        keyValueStore.putValue(storeKey, store.encodeToString(q7_2.D(store.getSerializersModule(), TypeReflection.parameterizedType(List.class, KTypeProjection.Companion.invariant(TypeReflection.nonNullType(Badge.class)))), value));
        return Unit.INSTANCE;
    }
}
