package app.maps;

import androidx.activity.d_2;

import app.common.ServiceLocator;
import app.config.ConfigLoader;
import app.config.Resettable;

import basics.UnitValue;

import com.google.android.gms.internal.measurement.q7_2;
import com.allevan.core.content.recipe.ContentRecipeKey;
import com.allevan.maps.recipe.MapsConfiguration;

import container.AppContainer;

import coroutines.ContinuationWithType;

import data.DataFiles;
import data.SerializableData;

import functions.BinaryFunction;
import functions.UnaryFunction;

import injection.Parameters;

import java.io.File;
import java.util.Arrays;

import json.JsonCodec;

import logging.Logger;

import resolution.DependencyResolver;

import runtime.FunctionReferenceBase;
import runtime.Intrinsics;
import runtime.Reflection;

import serialization.SerializationFailure;

/**
 * Content recipe for maps. It decodes a JSON string into MapsConfiguration, hands it to the
 * repository, and can write a configuration back to a file.
 */
public class MapsRecipe extends ConfigLoader<MapsConfiguration> implements Resettable {
    public final ContentRecipeKey key;
    public final MapsRepository repository;
    public final String recipeName;

    public MapsRecipe(MapsRepository repository2) {
        Intrinsics.checkNotNullParameter(repository2, "mapsRepository");
        super(new DecodeConfiguration(SerializableData.Companion), WriteConfiguration.INSTANCE);
        this.repository = repository2;
        this.key = new ContentRecipeKey("Maps", Integer.valueOf(2));
        // FileMapsRecipe also uses this name as its asset directory.
        this.recipeName = "maps";
    }

    @Override
    public final Object onContentLoaded(String str, ContinuationWithType<? super UnitValue> onLoaded) {
        // Decoding runs before setConfiguration. A decode failure therefore throws and leaves the
        // previous configuration in place. This method never suspends.
        this.repository.setConfiguration(decoder.invoke(str));
        return UnitValue.INSTANCE;
    }

    @Override
    public final String getRecipeName() {
        return this.recipeName;
    }

    @Override
    public final ContentRecipeKey getKey() {
        return this.key;
    }

    @Override
    public final void reset() {
        // Clears the repository, so location reads become empty until content loads again.
        this.repository.clearConfiguration();
    }

    /**
     * String decoder for MapsConfiguration. The JSON codec is resolved from the app container on
     * each call, with no qualifier.
     */
    public static final class DecodeConfiguration extends FunctionReferenceBase implements UnaryFunction {
        public DecodeConfiguration(SerializableData.Companion companion) {
            super(1, companion, SerializableData.Companion.class, "decodeFromString", "decodeFromString(Ljava/lang/String;)Ljava/lang/Object;", 0);
        }

        @Override
        public final Object invoke(Object obj) {
            String str = (String) obj;
            Intrinsics.checkNotNullParameter(str, "p0");
            SerializableData.Companion companion = (SerializableData.Companion) this.receiver;
            DependencyResolver resolver = AppContainer.getResolver();
            Object[] parameterValues = new Object[0];
            UnitValue unitValue = UnitValue.INSTANCE;
            JsonCodec jsonDecoder = (JsonCodec) ServiceLocator.requireValue(resolver.resolve(Reflection.getOrCreateKotlinClass(JsonCodec.class), unitValue, new Parameters(Arrays.copyOf(parameterValues, 0))));
            try {
                return (MapsConfiguration) jsonDecoder.decodeFromString(q7_2.D(jsonDecoder.serializersModule, Reflection.typeOf(MapsConfiguration.class)), str);
            } catch (SerializationFailure exception) {
                // Failures are logged with the serializer's message, then rethrown, so the loader
                // still sees the error.
                Logger.log(AppContainer.getResolver().getLogger(), d_2.b("String decoding of ", companion.getClass(), " went wrong: ", exception.getMessage()), null, new Object[0], 6);
                throw exception;
            }
        }
    }


    /**
     * Encodes the configuration to a string and writes it as the file's text. The shared INSTANCE
     * carries no state.
     */
    public static final class WriteConfiguration extends FunctionReferenceBase implements BinaryFunction {
        public static final WriteConfiguration INSTANCE = new WriteConfiguration();

        public WriteConfiguration() {
            super(2, DataFiles.class, "writeToPath", "writeToPath(Lcom/allevan/core/data/KiboSerializable;Ljava/io/File;)V", 1);
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            MapsConfiguration mapsConfiguration = (MapsConfiguration) obj;
            File file = (File) obj2;
            Intrinsics.checkNotNullParameter(mapsConfiguration, "p0");
            Intrinsics.checkNotNullParameter(file, "p1");
            // The whole file content is replaced by the encoded configuration.
            Logger.writeText(file,SerializableData.Encoder.encodeToString(mapsConfiguration));
            return UnitValue.INSTANCE;
        }
    }



}
