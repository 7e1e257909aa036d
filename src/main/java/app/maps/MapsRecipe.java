/*
 * Maps content recipe that connects a config loader to a MapsRepository. The base ConfigLoader
 * gets two function objects: DecodeConfiguration turns JSON text into a MapsConfiguration, and
 * WriteConfiguration serialises one back to a file. applyConfig parses incoming text and installs
 * the result in the repository, and reset clears it. Both decoding and encoding use serializers
 * from the app's dependency container, so the container must be set up before any configuration is
 * read or written.
 */
package app.maps;

import androidx.activity.d_2;

import app.common.ServiceLocator;
import app.config.ConfigLoader;
import app.config.Resettable;

import kotlin.Unit;

import com.google.android.gms.internal.measurement.q7_2;
import com.allevan.core.content.recipe.ContentRecipeKey;
import com.allevan.maps.recipe.MapsConfiguration;

import di.AppContainer;

import kotlin.coroutines.Continuation;

import app.data.SerializedDataFiles;
import data.SerializableData;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import registration.Parameters;

import java.io.File;
import java.util.Arrays;

import kotlinx.serialization.json.Json;

import logging.Logger;

import resolution.DependencyResolver;

import kotlin.jvm.internal.FunctionReferenceImpl;
import runtime.Intrinsics;
import runtime.Reflection;

import kotlinx.serialization.SerializationException;

public class MapsRecipe extends ConfigLoader<MapsConfiguration> implements Resettable {
    public final ContentRecipeKey key;
    public final MapsRepository repository;
    public final String recipeName;

    public MapsRecipe(MapsRepository repository2) {
        // The decoder and the writer are handed to ConfigLoader here; the repository is only
        // stored after this call returns.
        super(new DecodeConfiguration(SerializableData.Companion), WriteConfiguration.INSTANCE);
        Intrinsics.checkNotNullParameter(repository2, "mapsRepository");
        this.repository = repository2;
        // The key pairs the name "Maps" with the integer 2, and getKey returns this same object on
        // every call.
        this.key = new ContentRecipeKey("Maps", Integer.valueOf(2));
        this.recipeName = "maps";
    }

    @Override
    public final Object applyConfig(String str, Continuation<? super Unit> onLoaded) {
        // If parsing throws, setConfiguration is never reached, so the repository keeps its
        // previous configuration. The method does its work at once and always returns Unit, so it
        // never suspends.
        this.repository.setConfiguration(configParser.invoke(str));
        return Unit.INSTANCE;
    }

    @Override
    public final String getName() {
        return this.recipeName;
    }

    @Override
    public final ContentRecipeKey getKey() {
        return this.key;
    }

    @Override
    public final void reset() {
        // After this call the repository behaves as if it were empty: location lists are empty and
        // lookups return null until applyConfig runs again.
        this.repository.clearConfiguration();
    }

    /**
     * Declared as a reference to SerializableData.Companion.decodeFromString. invoke, however,
     * always decodes to MapsConfiguration, using a Json instance taken from the container.
     */
    public static final class DecodeConfiguration extends FunctionReferenceImpl implements Function1 {
        public DecodeConfiguration(SerializableData.Companion companion) {
            super(1, companion, SerializableData.Companion.class, "decodeFromString", "decodeFromString(Ljava/lang/String;)Ljava/lang/Object;", 0);
        }

        @Override
        public final Object invoke(Object obj) {
            String str = (String) obj;
            Intrinsics.checkNotNullParameter(str, "p0");
            SerializableData.Companion companion = (SerializableData.Companion) this.receiver;
            DependencyResolver resolver = AppContainer.get();
            Object[] parameterValues = new Object[0];
            Unit unitValue = Unit.INSTANCE;
            // Asks the container for its Json binding, passing Unit as the second argument and an
            // empty parameter list, so every call shares the container's decoder settings.
            Json jsonDecoder = (Json) ServiceLocator.resolve(resolver.resolve(Reflection.getOrCreateKotlinClass(Json.class), unitValue, new Parameters(Arrays.copyOf(parameterValues, 0))));
            try {
                // The serializer argument is built from the Json instance's serializers module and
                // the MapsConfiguration type, and the decoded value is cast to MapsConfiguration.
                return (MapsConfiguration) jsonDecoder.decodeFromString(q7_2.D(jsonDecoder.getSerializersModule(), Reflection.typeOf(MapsConfiguration.class)), str);
            } catch (SerializationException exception) {
                // The failure is logged with the receiver's class and the exception message, then
                // rethrown, so callers such as applyConfig still see the original
                // SerializationException.
                Logger.log(AppContainer.get().getLogger(), d_2.b("String decoding of ", companion.getClass(), " went wrong: ", exception.getMessage()), null, new Object[0], 6);
                throw exception;
            }
        }
    }


    /**
     * Two-argument function (configuration, target file) that encodes the configuration to a
     * string and writes that text to the file.
     */
    public static final class WriteConfiguration extends FunctionReferenceImpl implements Function2 {
        /**
         * This object holds no state, so one shared instance is passed to every MapsRecipe.
         */
        public static final WriteConfiguration INSTANCE = new WriteConfiguration();

        public WriteConfiguration() {
            super(2, SerializedDataFiles.class, "writeToPath", "writeToPath(Lcom/allevan/core/data/KiboSerializable;Ljava/io/File;)V", 1);
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            MapsConfiguration mapsConfiguration = (MapsConfiguration) obj;
            File file = (File) obj2;
            Intrinsics.checkNotNullParameter(mapsConfiguration, "p0");
            Intrinsics.checkNotNullParameter(file, "p1");
            // The encoded text replaces whatever the file held; nothing is written if encoding
            // throws.
            Logger.writeText(file,SerializableData.Encoder.encodeToString(mapsConfiguration));
            return Unit.INSTANCE;
        }
    }



}
