/*
 * Singleton factory bound in LocalStorageModule for Json under the "localStorage" qualifier. It
 * builds the instance through Logger.buildJson with JsonConfig, and EncryptedStoreFactory resolves
 * it with that qualifier for LocalStorageImpl.
 */
package app.localstorage;

import cg.Logger;
import registration.Parameters;
import resolution.DependencyResolver;
import yi.j_2;
import kotlin.jvm.internal.Lambda;
import xi.p_2;

public final class JsonFactory extends Lambda implements p_2 {
    public static final JsonFactory INSTANCE = new JsonFactory();

    public JsonFactory() {
        super(2);
    }

    @Override
    public final Object p(Object receiver, Object arguments) {
        DependencyResolver dependencyResolver = (DependencyResolver) receiver;
        Parameters parameters = (Parameters) arguments;
        j_2.e(dependencyResolver, "$this$bindSingleton");
        j_2.e(parameters, "it");
        StorageHolder.Companion.getClass();
        return Logger.buildJson(JsonConfig.INSTANCE);
    }
}
