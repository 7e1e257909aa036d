package app.pelvalia.storage;

import com.google.android.gms.internal.measurement.q7_2;

import app.common.ServiceLocator;
import app.localstorage.KeyValueStore;
import app.localstorage.StoreKey;
import app.localstorage.StoreScope;
import codec.Codec;
import core.UnitValue;
import decoding.Decoder;
import di.AppContainer;
import format.DecodeException;
import functions.ResultSupplier;
import functions.ValueCombiner;
import logging.Logger;
import params.Parameters;
import resolver.DependencyResolver;
import runtime.Equality;
import runtime.LambdaBase;
import runtime.TypeReflection;

public final class LoadStringWithFallback extends LambdaBase implements ResultSupplier {
    public final StoreKey key;
    public final KeyValueStore reader;
    public final ValueCombiner combiner;
    public final Object defaultValue;

    public LoadStringWithFallback(StoreKey storeKey, KeyValueStore keyValueStore, ValueCombiner valueCombiner, Object obj) {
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
        StoreScope storeScope = new StoreScope(Equality.areEqual(storeKey.name(), "") ? "project" : storeKey.name(), this.reader);
        KeyValueStore keyValueStore = this.reader;
        String stored = keyValueStore.getValue(storeKey);
        Object defaultValue = this.defaultValue;
        Object decode;
        if (stored != null) {
            Codec.Companion companion = Codec.Companion;
            DependencyResolver resolver = AppContainer.get();
            Decoder decoder = (Decoder) ServiceLocator.resolve(resolver.binding(TypeReflection.kClass(Decoder.class), UnitValue.UNIT, new Parameters(new Object[0])));
            try {
                decode = decoder.decode(q7_2.D(decoder.module, TypeReflection.simpleType(String.class)), stored);
            } catch (DecodeException e) {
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
        return valueCombiner.combine(storeScope, defaultValue, decode);
    }
}
