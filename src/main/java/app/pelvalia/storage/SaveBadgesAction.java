package app.pelvalia.storage;

import com.google.android.gms.internal.measurement.q7_2;
import com.allevan.pelvalia.badges.data.Badge;

import app.common.ServiceLocator;
import app.localstorage.KeyValueStore;
import app.localstorage.StoreKey;
import kotlin.Unit;
import decoding.Decoder;
import di.AppContainer;
import format.Store;
import functions.ValueSetter;
import registration.Parameters;
import kotlin.jvm.internal.Lambda;
import runtime.TypeReflection;
import kotlin.reflect.KTypeProjection;

import java.util.List;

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
        Store store = (Store) ServiceLocator.resolve(AppContainer.get().resolve(TypeReflection.kClass(Decoder.class), "localStorage", new Parameters(new Object[0])));
        KeyValueStore keyValueStore = this.storage;
        StoreKey storeKey = this.key;
        KTypeProjection.Companion companion = KTypeProjection.Companion;
        keyValueStore.putValue(storeKey, store.encode(q7_2.D(store.codec(), TypeReflection.parameterizedType(List.class, KTypeProjection.Companion.invariant(TypeReflection.nonNullType(Badge.class)))), value));
        return Unit.INSTANCE;
    }
}
