/*
 * Reads one stored entry, turns it into a PelvaliaState, and passes it through a combiner supplied
 * by the caller. get builds a StoreScope from the key and reads the raw string from the
 * KeyValueStore. When a string is present, it decodes it with a Json instance resolved from the
 * AppContainer. A missing entry or a null decode result falls back to defaultValue. A
 * SerializationException is logged and rethrown instead of falling back. The combiner's result is
 * what get returns.
 */
package app.pelvalia.storage;

import com.google.android.gms.internal.measurement.q7_2;
import com.allevan.pelvalia.localstorage.PelvaliaState;

import app.common.ServiceLocator;
import app.localstorage.KeyValueStore;
import app.localstorage.StoreKey;
import app.localstorage.StoreScope;
import codec.Codec;
import kotlin.Unit;
import kotlinx.serialization.json.Json;
import di.AppContainer;
import kotlinx.serialization.SerializationException;
import functions.ResultSupplier;
import functions.ValueCombiner;
import logging.Logger;
import registration.Parameters;
import resolution.DependencyResolver;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import runtime.TypeReflection;

/**
 * A Lambda of arity zero: get takes no arguments, because the key, store, combiner and default are
 * all fixed when the object is built.
 */
public final class LoadPelvaliaStateAction extends Lambda implements ResultSupplier {
    public final StoreKey key;
    public final KeyValueStore reader;
    public final ValueCombiner combiner;
    /**
     * Used in two places: as the fallback value, and as its own argument to the combiner.
     */
    public final Object defaultValue;

    public LoadPelvaliaStateAction(StoreKey storeKey, KeyValueStore keyValueStore, ValueCombiner valueCombiner, Object obj) {
        super(0);
        this.key = storeKey;
        this.reader = keyValueStore;
        this.combiner = valueCombiner;
        this.defaultValue = obj;
    }

    @Override // functions.ResultSupplier
    public final Object get() {
        StoreKey storeKey = this.key;
        // An empty key name maps to the project-wide scope.
        StoreScope storeScope = new StoreScope(Intrinsics.areEqual(storeKey.name(), "") ? "project" : storeKey.name(), this.reader);
        KeyValueStore keyValueStore = this.reader;
        // A null result means nothing is stored under the key, so the whole decoding branch is
        // skipped and no Json lookup happens.
        String stored = keyValueStore.getValue(storeKey);
        Object defaultValue = this.defaultValue;
        Object decode;
        if (stored != null) {
            Codec.Companion companion = Codec.Companion;
            DependencyResolver resolver = AppContainer.get();
            // The Json is looked up again on every call, with Unit.INSTANCE as the qualifier and
            // no parameters.
            Json decoder = (Json) ServiceLocator.resolve(resolver.resolve(TypeReflection.kClass(Json.class), Unit.INSTANCE, new Parameters(new Object[0])));
            try {
                decode = decoder.decodeFromString(q7_2.D(decoder.getSerializersModule(), TypeReflection.nonNullType(PelvaliaState.class)), stored);
            } catch (SerializationException e) {
                Logger.log(AppContainer.get().logger(),
                        androidx.activity.d_2.b("String decoding of ", companion.getClass(), " went wrong: ", e.getMessage()),
                        null, new Object[0], 6);
                throw e;
            }
            if (decode == null) {
                decode = defaultValue;
            }
        } else {
            decode = defaultValue;
        }
        ValueCombiner valueCombiner = this.combiner;
        // The combiner gets the default even when decoding succeeded, so it sees both the fallback
        // and the chosen value.
        return valueCombiner.combine(storeScope, defaultValue, decode);
    }
}
