/*
 * Builds the KeyValueStore that LocalStorageModule binds as a singleton. It resolves the Context
 * and makes sure an AES-256 GCM master key exists in the Android Keystore. It then builds two Tink
 * keysets that are encrypted with that key and kept in the "localStorage" shared preferences, and
 * wraps those preferences and both primitives in an EncryptedStore. That store is passed to
 * LocalStorageImpl along with other resolved dependencies. Checked crypto and I/O failures escape
 * unchecked, and a missing Context yields a bare EncryptedStore.
 */
package app.localstorage;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;

import app.common.ServiceLocator;
import app.sync.SyncSource;
import com.google.crypto.tink.Aead;
import com.google.crypto.tink.DeterministicAead;
import com.google.crypto.tink.KeysetHandle;
import com.google.crypto.tink.config.TinkConfig;
import com.google.crypto.tink.integration.android.AndroidKeysetManager;
import com.allevan.core.content.initialcontent.RunConfiguration;
import fe.SessionHandler;
import kotlin.reflect.KClass;
import kotlin.Unit;
import registration.Parameters;
import content.ContentRepository;
import resolution.ProviderOf;
import resolution.DependencyResolver;
import yi.j_2;
import kotlin.jvm.internal.Lambda;
import yi.x_2;
import xi.p_2;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.ProviderException;
import java.util.Arrays;

import javax.crypto.KeyGenerator;

public final class EncryptedStoreFactory extends Lambda implements p_2 {
    /**
     * This single instance is what LocalStorageModule passes to registrar.bind as the SINGLETON
     * factory for KeyValueStore.
     */
    public static final EncryptedStoreFactory INSTANCE = new EncryptedStoreFactory();

    public EncryptedStoreFactory() {
        super(2);
    }

    @Override
    public final Object p(Object receiver, Object arguments) {
        try {
            Object keyValueStore;
            DependencyResolver dependencyResolver = (DependencyResolver) receiver;
            Parameters parameters = (Parameters) arguments;
            j_2.e(dependencyResolver, "$this$bindSingleton");
            j_2.e(parameters, "it");
            Unit unitValue = Unit.INSTANCE;
            KClass contextClass = x_2.a(Context.class);
            Object[] noArgs = Arrays.copyOf(new Object[0], 0);
            // The Context is resolved with the Unit qualifier and empty Parameters; everything
            // below depends on it being non-null.
            Context context = (Context) dependencyResolver.resolve(contextClass, unitValue, new Parameters(noArgs));
            if (context != null) {
                LocalStorageModule.Companion.getClass();
                context.getApplicationContext();
                b1.c_2 keyScheme = b1.c_2.AES256_GCM;
                if (b1.c_2.AES256_GCM == keyScheme) {
                    // The master-key spec uses purposes 3 (encrypt and decrypt, as the check below
                    // states), GCM, no padding and 256 bits; the checks below reject any other
                    // value, so changing one builder call alone throws IllegalArgumentException.
                    KeyGenParameterSpec builtSpec = new KeyGenParameterSpec.Builder("_androidx_security_master_key_", 3).setBlockModes("GCM").setEncryptionPaddings("NoPadding").setKeySize(256).build();
                    if (builtSpec != null) {
                        KeyGenParameterSpec parameterSpec = builtSpec;
                        int masterKeysField = b1.d_2.a;
                        if (parameterSpec.getKeySize() != 256) {
                            throw new IllegalArgumentException("invalid key size, want 256 bits got " + parameterSpec.getKeySize() + " bits");
                        } else if (!Arrays.equals(parameterSpec.getBlockModes(), new String[]{"GCM"})) {
                            throw new IllegalArgumentException("invalid block mode, want GCM got " + Arrays.toString(parameterSpec.getBlockModes()));
                        } else if (parameterSpec.getPurposes() != 3) {
                            throw new IllegalArgumentException("invalid purposes mode, want PURPOSE_ENCRYPT | PURPOSE_DECRYPT got " + parameterSpec.getPurposes());
                        } else if (!Arrays.equals(parameterSpec.getEncryptionPaddings(), new String[]{"NoPadding"})) {
                            throw new IllegalArgumentException("invalid padding mode, want NoPadding got " + Arrays.toString(parameterSpec.getEncryptionPaddings()));
                        } else if (!parameterSpec.isUserAuthenticationRequired() || parameterSpec.getUserAuthenticationValidityDurationSeconds() >= 1) {
                            String keystoreAlias = parameterSpec.getKeystoreAlias();
                            KeyStore instance = KeyStore.getInstance("AndroidKeyStore");
                            instance.load((KeyStore.LoadStoreParameter) null);
                            // The AES key is generated only when the alias is absent, so the first
                            // run creates it and later runs reuse it.
                            if (!instance.containsAlias(keystoreAlias)) {
                                try {
                                    KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                                    keyGenerator.init(parameterSpec);
                                    keyGenerator.generateKey();
                                } catch (ProviderException e) {
                                    String message = e.getMessage();
                                    // Wrapping it as a GeneralSecurityException lets the outer
                                    // catch rethrow it like other key-store failures.
                                    throw new GeneralSecurityException(message, e);
                                }
                            }
                            String keystoreAlias2 = parameterSpec.getKeystoreAlias();
                            Context applicationContext2 = context.getApplicationContext();
                            b1.a_2.d_2 prefKeyEncryption = b1.a_2.d_2.AES256_SIV;
                            b1.a_2.e_2 prefValueEncryption = b1.a_2.e_2.AES256_GCM;
                            // Tink key managers must be registered before keysets are built and
                            // primitives are taken from them.
                            TinkConfig.register();
                            // Both keysets live in the "localStorage" preferences file under two
                            // entry names and are encrypted with the master key through its
                            // android-keystore URI; the first uses the deterministic template, the
                            // second the AEAD one.
                            KeysetHandle keyKeysetHandle = new AndroidKeysetManager.Builder().withKeyTemplate(prefKeyEncryption.getKeyTemplate()).withSharedPref(applicationContext2, "__androidx_security_crypto_encrypted_prefs_key_keyset__", "localStorage").withMasterKeyUri("android-keystore://" + keystoreAlias2).build().getKeysetHandle();
                            KeysetHandle valueKeysetHandle = new AndroidKeysetManager.Builder().withKeyTemplate(prefValueEncryption.getKeyTemplate()).withSharedPref(applicationContext2, "__androidx_security_crypto_encrypted_prefs_value_keyset__", "localStorage").withMasterKeyUri("android-keystore://" + keystoreAlias2).build().getKeysetHandle();
                            // The deterministic primitive gives the same ciphertext for the same
                            // input every time, unlike the Aead taken from the second keyset.
                            DeterministicAead deterministicAead = (DeterministicAead) keyKeysetHandle.getPrimitive(DeterministicAead.class);
                            Aead aead = (Aead) valueKeysetHandle.getPrimitive(Aead.class);
                            // Mode 0 is Context.MODE_PRIVATE, and this is the same file that holds
                            // the two keysets.
                            SharedPreferences sharedPreferences = applicationContext2.getSharedPreferences("localStorage", 0);
                            EncryptedStore encryptedStore = new EncryptedStore(new b1.a_2(sharedPreferences, aead, deterministicAead));
                            Object[] runConfigArgs = Arrays.copyOf(new Object[0], 0);
                            RunConfiguration.Content content = ((RunConfiguration) ServiceLocator.resolve(dependencyResolver.resolve(x_2.a(RunConfiguration.class), unitValue, new Parameters(runConfigArgs)))).content;
                            // ContentRepository and SyncSource are handed over as ProviderOf with
                            // the resolver rather than as instances, and the Json is the one bound
                            // under the "localStorage" qualifier, which JsonFactory builds.
                            keyValueStore = new LocalStorageImpl(encryptedStore, context, content, new ProviderOf(x_2.a(ContentRepository.class), dependencyResolver, unitValue), new ProviderOf(x_2.a(SyncSource.class), dependencyResolver, unitValue), (SessionHandler) ServiceLocator.resolve(dependencyResolver.resolve(x_2.a(SessionHandler.class), unitValue, new Parameters(Arrays.copyOf(new Object[0], 0)))), (kotlinx.serialization.json.Json) ServiceLocator.resolve(dependencyResolver.resolve(x_2.a(kotlinx.serialization.json.Json.class), "localStorage", new Parameters(Arrays.copyOf(new Object[0], 0)))));
                        } else {
                            throw new IllegalArgumentException("per-operation authentication is not supported (UserAuthenticationValidityDurationSeconds must be >0)");
                        }
                    } else {
                        throw new NullPointerException("KeyGenParameterSpec was null after build() check");
                    }
                } else {
                    throw new IllegalArgumentException("Unsupported scheme: " + keyScheme);
                }
            } else {
                // Without a Context no key or preferences can be set up, so an EncryptedStore
                // built with no arguments is returned instead.
                keyValueStore = new EncryptedStore();
            }
            return keyValueStore;
        } catch (GeneralSecurityException | IOException e) {
            // IOException can come from KeyStore.load; both checked types leave p unchanged
            // through rethrowUnchecked, since p cannot declare them.
            throw rethrowUnchecked(e);
        }
    }

    // Propagates a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception object is thrown; the
        // RuntimeException return type only lets callers write throw rethrowUnchecked(e).
        throw (T) thrown;
    }
}
