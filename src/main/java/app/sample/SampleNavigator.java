/*
 * Navigation feature for the sample screen. Raw JSON parameters are decoded into SampleData with a
 * Json instance from the dependency container. createFragment and getRedirectionHash both derive
 * the redirection hash from the same fields through buildRedirectionHash, so a screen built from
 * some parameters carries the same hash the navigator reports for them. Every instance reports the
 * shared static feature key.
 */
package app.sample;

import androidx.activity.d_2;
import androidx.fragment.app.Fragment;

import app.common.ServiceLocator;

import kotlin.Unit;

import com.google.android.gms.internal.measurement.q7_2;
import com.allevan.interfacekit.navigation.feature.info.FeatureKey;
import com.allevan.interfacekit.navigation.layout.RedirectionHash;
import com.allevan.interfacekit.sample.SampleData;
import com.allevan.interfacekit.sample.SampleLayoutData;

import di.AppContainer;

import data.SerializableData;

import feature.Feature;

import registration.Parameters;

import java.util.Arrays;

import kotlinx.serialization.json.Json;

import kotlinx.serialization.json.JsonElement;

import logging.Logger;

import resolution.DependencyResolver;

import runtime.Intrinsics;
import runtime.Reflection;

import screens.SampleScreen;

import kotlinx.serialization.SerializationException;

public final class SampleNavigator extends Feature
{

    public static final Companion Companion = new Companion();

    public static final FeatureKey featureKey = new FeatureKey("InterfaceKit.Sample");
    public final FeatureKey sampleFeatureKey;


    /**
     * The hash input is the subtitle, a space, then the title. For example, title "Home" and
     * subtitle "Main" give "Main Home". Because Java string concatenation is used, a null field
     * appears as "null".
     */
    public static RedirectionHash buildRedirectionHash(SampleData params) {
        Intrinsics.checkNotNullParameter(params, "params");
        String input = params.subtitle + " " + params.title;
        FeatureKey featureKey2 = featureKey;
        return new RedirectionHash(featureKey2,input);
    }
    public SampleNavigator()
    {
        super();
        // Copies the shared static key, so each navigator instance returns the same FeatureKey
        // object.
        this.sampleFeatureKey = featureKey;
    }

    @Override
    public final FeatureKey getFeatureKey()
    {
        return this.sampleFeatureKey;
    }


    @Override
    public final Object decodeParams(JsonElement jSONObject)
    {
        Intrinsics.checkNotNullParameter(jSONObject, "params");

        SerializableData.Companion companion = SerializableData.Companion;
        DependencyResolver resolver = AppContainer.get();

        Object[] parameterValues = new Object[0];
        final Unit unitValue = Unit.INSTANCE;
        // The Json decoder comes from the container with no parameters, so decoding follows the
        // container's Json configuration.
        final Json jsonDecoder = (Json) ServiceLocator.resolve(resolver.resolve(Reflection.getOrCreateKotlinClass(Json.class), unitValue, new Parameters(Arrays.copyOf(parameterValues,0))));

        try {
            // Decodes the JSON element into SampleData. On a SerializationException, the failure
            // is logged with the receiver's class and the message, and the exception is rethrown.
            return (SampleData) jsonDecoder.decodeFromJsonElement(q7_2.D(jsonDecoder.getSerializersModule(), Reflection.typeOf(SampleData.class)), jSONObject);
        } catch (SerializationException exception) {
            Logger.log(AppContainer.get().getLogger(), d_2.b("JsonElement decoding of ", companion.getClass(), " went wrong: ", exception.getMessage()), null, new Object[0], 6);
            throw exception;
        }
    }

    @Override
    public final Fragment createFragment(Object obj) throws NoSuchMethodException {
        // The argument must be a SampleData, normally one returned by decodeParams; any other type
        // fails this cast.
        SampleData data = (SampleData) obj;
        Intrinsics.checkNotNullParameter(data, "params");
        Object obj2 = SampleScreen.Companion;
        RedirectionHash hash = buildRedirectionHash(data);
        String title = data.title;
        String subtitle = data.subtitle;
        // The layout gets the same hash that getRedirectionHash would return for these parameters.
        SampleLayoutData sampleLayoutData = new SampleLayoutData(title,subtitle,hash);
        return new SampleScreen(sampleLayoutData);
    }

    @Override
    public final RedirectionHash getRedirectionHash(Object obj) {
        return buildRedirectionHash((SampleData) obj);
    }
    public static final class Companion
    {
    }

}
