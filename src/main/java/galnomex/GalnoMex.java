/*
 * Receives registration results from a web page through a JavaScript bridge. postMessage decodes
 * the page's JSON string into a RegistrationResponse, using the Json instance looked up from the
 * app container, and passes the decoded object to the callback given at construction. A decoding
 * failure is logged and rethrown, so the callback runs only after a successful decode.
 */
package galnomex;

import android.webkit.JavascriptInterface;

import androidx.activity.d_2;

import app.common.ServiceLocator;

import logging.Logger;

import com.google.android.gms.internal.measurement.q7_2;
import com.allevan.pelvalia.registration.model.RegistrationResponse;

import di.AppContainer;

import kotlin.Unit;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;

import registration.Parameters;

import resolution.DependencyResolver;

import serialization.JsonDecoder;

import xi.l;

import yi.j_2;
import yi.x_2;

public final class GalnoMex {
    /** The name the registration page calls it by (window.GalnoMex.postMessage(json)). */
    public static final String NAME = "GalnoMex";

    /**
     * Set once in the constructor and invoked from postMessage with each decoded response.
     */
    public final l<RegistrationResponse, Unit> callback;

    public GalnoMex(RegistrationCallback callback) {
        this.callback = callback;
    }

    /**
     * The annotation exposes this method to page script, and WebView calls such methods on a
     * background thread rather than the UI thread.
     */
    @JavascriptInterface
    public final void postMessage(String jsonDataObjAsStr) {
        j_2.e(jsonDataObjAsStr, "jsonDataObjAsStr");
        JsonDecoder.Companion decoderCompanion = JsonDecoder.Companion;
        DependencyResolver resolver = AppContainer.get();
        // Json comes from the container, so decoding follows whatever configuration is registered
        // for Json there.
        Json json = (Json) ServiceLocator.resolve(resolver.resolve(x_2.a(Json.class), Unit.INSTANCE, new Parameters(new Object[0])));
        Object registrationResponse;
        try {
            registrationResponse = json.decodeFromString(q7_2.D(json.getSerializersModule(), x_2.f(RegistrationResponse.class)), jsonDataObjAsStr);
        } catch (SerializationException exception) {
            // The log text names the JsonDecoder companion's class, not RegistrationResponse, so
            // it does not say which type failed.
            Logger.log(AppContainer.get().getLogger(), d_2.b("String decoding of ", decoderCompanion.getClass(), " went wrong: ", exception.getMessage()), null, new Object[0], 6);
            throw exception;
        }
        ((l) this.callback).m(registrationResponse);
    }
}
