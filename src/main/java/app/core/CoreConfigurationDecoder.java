/*
 * Wraps SerializedData.Companion's decodeFromString as a one-argument function that turns a string
 * into a CoreConfiguration. On each call, m resolves the parser from the AppContainer, decodes the
 * text with the CoreConfiguration serializer, and on a decoding error logs it and rethrows.
 */
package app.core;

import app.common.ServiceLocator;
import app.data.SerializedData;
import di.AppContainer;
import registration.Parameters;
import resolution.DependencyResolver;
import logging.Logger;

import com.google.android.gms.internal.measurement.q7_2;
import com.allevan.core.recipe.CoreConfiguration;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;

import xi.l;

import yi.j_2;
import yi.x_2;

public final class CoreConfigurationDecoder extends FunctionReferenceImpl implements l {
    public CoreConfigurationDecoder(SerializedData.Companion companion) {
        // The arguments give the bound target: one parameter, the companion as receiver, and the
        // decodeFromString name and signature.
        super(1, companion, SerializedData.Companion.class, "decodeFromString", "decodeFromString(Ljava/lang/String;)Ljava/lang/Object;", 0);
    }

    @Override
    public final Object m(Object obj) {
        String str = (String) obj;
        j_2.e(str, "p0");
        // The companion kept by the superclass is used here only for its class in the error
        // message.
        SerializedData.Companion companion = (SerializedData.Companion) this.getBoundReceiver();
        DependencyResolver resolver = AppContainer.get();
        Object[] args = new Object[0];
        Json jsonParser = (Json) ServiceLocator.resolve(resolver.resolve(x_2.a(Json.class), Unit.INSTANCE, new Parameters(Arrays.copyOf(args, 0))));
        try {
            return jsonParser.decodeFromString(q7_2.D(jsonParser.getSerializersModule(), x_2.f(CoreConfiguration.class)), str);
        } catch (SerializationException e11) {
            Logger.log(AppContainer.get().getLogger(), androidx.activity.d_2.b("String decoding of ", companion.getClass(), " went wrong: ", e11.getMessage()), null, new Object[0], 6);
            throw e11;
        }
    }
}
