/*
 * Persists a PelvaliaState under a fixed key as JSON. set resolves the Json registered as
 * "localStorage" from the AppContainer each time. It encodes the value with the non-null
 * PelvaliaState type, writes the text with putValue, and returns Unit.
 */
package app.pelvalia.storage;

import com.google.android.gms.internal.measurement.q7_2;
import com.allevan.pelvalia.localstorage.PelvaliaState;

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

/**
 * Arity-one Lambda: the argument to set is the state to save.
 */
public final class SavePelvaliaStateAction extends Lambda implements ValueSetter {
    public final KeyValueStore storage;
    public final StoreKey key;

    public SavePelvaliaStateAction(KeyValueStore keyValueStore, StoreKey storeKey) {
        super(1);
        this.storage = keyValueStore;
        this.key = storeKey;
    }

    @Override // functions.ValueSetter
    public final Object set(Object value) {
        Json store = (Json) ServiceLocator.resolve(AppContainer.get().resolve(TypeReflection.kClass(Json.class), "localStorage", new Parameters(new Object[0])));
        KeyValueStore keyValueStore = this.storage;
        StoreKey storeKey = this.key;
        // Encoding runs before the write, so an encoding exception leaves putValue uncalled.
        keyValueStore.putValue(storeKey, store.encodeToString(q7_2.D(store.getSerializersModule(), TypeReflection.nonNullType(PelvaliaState.class)), value));
        return Unit.INSTANCE;
    }
}
