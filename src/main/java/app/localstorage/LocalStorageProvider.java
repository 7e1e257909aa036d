/*
 * Provider bound for LocalStorage: each call builds a new LocalStorage from a content key and the
 * KeyValueStore binding. The key comes from ContentKeyProvider, or from the run configuration's
 * content when that provider returns null.
 */
package app.localstorage;

import app.common.ServiceLocator;
import com.allevan.core.content.initialcontent.RunConfiguration;
import kotlin.Unit;
import registration.Parameters;
import u8.ContentKeyProvider;
import resolution.DependencyResolver;
import yi.j_2;
import kotlin.jvm.internal.Lambda;
import yi.x_2;
import xi.p_2;

import java.util.Arrays;

public final class LocalStorageProvider extends Lambda implements p_2 {
    public static final LocalStorageProvider INSTANCE = new LocalStorageProvider();

    public LocalStorageProvider() {
        super(2);
    }

    @Override
    public final Object p(Object receiver, Object arguments) {
        DependencyResolver dependencyResolver = (DependencyResolver) receiver;
        Parameters parameters = (Parameters) arguments;
        j_2.e(dependencyResolver, "$this$bindProvider");
        j_2.e(parameters, "it");
        // Every lookup in this method uses the Unit qualifier and empty Parameters.
        String key = ((ContentKeyProvider) ServiceLocator.resolve(dependencyResolver.resolve(x_2.a(ContentKeyProvider.class), Unit.INSTANCE, new Parameters(Arrays.copyOf(new Object[0], 0))))).getKey();
        if (key == null) {
            // Fall back to the key of the run configuration's content
            key = ((RunConfiguration) ServiceLocator.resolve(dependencyResolver.resolve(x_2.a(RunConfiguration.class), Unit.INSTANCE, new Parameters(Arrays.copyOf(new Object[0], 0))))).content.key;
        }
        // The store comes from the KeyValueStore binding that EncryptedStoreFactory builds,
        // resolved with the Unit qualifier it is registered under.
        return new LocalStorage(key, (KeyValueStore) ServiceLocator.resolve(dependencyResolver.resolve(x_2.a(KeyValueStore.class), Unit.INSTANCE, new Parameters(Arrays.copyOf(new Object[0], 0)))));
    }
}
