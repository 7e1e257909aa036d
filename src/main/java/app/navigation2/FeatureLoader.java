/*
 * Base for features that build their Fragment only when a registration condition holds. If the
 * condition holds, the JSON params are decoded and handed to createFragment. If not, the delegate
 * factory builds a redirection fragment whose params carry the requested feature's key and params.
 * The condition's input JSON is encoded once, in the constructor, and reused on every load.
 */
package app.navigation2;

import androidx.fragment.app.Fragment;

import com.allevan.interfacekit.navigation.feature.info.FeatureInfo;
import com.allevan.interfacekit.navigation.feature.info.FeatureKey;
import com.allevan.interfacekit.navigation.layout.RedirectionHash;
import com.allevan.pelvalia.registration.PelvaliaRegisteredCondition;
import com.allevan.pelvalia.registration.initializer.RegistrationData;

import feature.Feature;
import feature.FeatureException;
import feature.FeatureFactory;
import feature.FeatureKeys;

import di.AppContainer;

import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.json.Json;

import kotlinx.serialization.json.JsonElement;

import logging.Logger;

public abstract class FeatureLoader<T> extends Feature<T> {

    public final FeatureFactory delegate;
    public final PelvaliaRegisteredCondition registeredCondition;
    public final kotlinx.serialization.json.JsonElement conditionJson;

    public FeatureLoader(FeatureFactory delegate, PelvaliaRegisteredCondition registeredCondition) {
        this.delegate = delegate;
        this.registeredCondition = registeredCondition;

        this.conditionJson = Json.Default.encodeToJsonElement(SerializersKt.serializer(PelvaliaRegisteredCondition.PelvaliaRegisteredConditionData.class), new PelvaliaRegisteredCondition.PelvaliaRegisteredConditionData());
    }

    @Override
    public final Fragment load(JsonElement params) {
        Fragment Fragment;
        if (this.registeredCondition.isSatisfied(this.conditionJson)) {
            // This null check sits outside the try block, so missing params surface as
            // MissingParams and are not turned into ParseFailure.
            if (params == null) throw sneakyThrow(new FeatureException.MissingParams());
            try {
                Fragment = this.createFragment(decodeParams(params));
            } catch (Throwable e) {
                Logger.log(AppContainer.get().logger(), "Error parsing FeatureParams " + params, e, new Object[0], 2);
                throw sneakyThrow(new FeatureException.ParseFailure(params));
            }
        } else {
            // Not registered: the requested feature is passed on inside RegistrationData
            FeatureKey key = this.getFeatureKey();
            // params may be null here, since this branch never checks them.
            RedirectionHash redirectionHash = this.getRedirectionHash(params);
            FeatureInfo featureInfo = new FeatureInfo(key, params, 4);
            // The requested feature is nested twice: its key and params go into a FeatureInfo,
            // that goes into RegistrationData encoded as JSON, and the JSON becomes the params of
            // a REDIRECTION FeatureInfo.
            JsonElement redirectionParams = Json.Default.encodeToJsonElement(SerializersKt.serializer(RegistrationData.class), new RegistrationData(featureInfo, null, redirectionHash, 2));
            FeatureInfo redirectionFeatureInfo = new FeatureInfo(FeatureKeys.REDIRECTION, redirectionParams, 4);
            Fragment = this.delegate.create(redirectionFeatureInfo);
        }
        return Fragment;
    }

    /** Rethrows a checked throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
