package b1;

import android.content.SharedPreferences;
import androidx.security.crypto.EncryptedSharedPreferences;
import com.google.crypto.tink.Aead;
import com.google.crypto.tink.DeterministicAead;
import com.google.crypto.tink.KeyTemplate;
import com.google.crypto.tink.KeyTemplates;
import java.lang.reflect.Constructor;
import java.security.GeneralSecurityException;

/**
 * R8 name of androidx.security.crypto.EncryptedSharedPreferences, made from the preferences file and the two
 * Tink primitives; d_2 and e_2 are its key and value encryption schemes. R8 folded in the one file name the app
 * uses, "localStorage" (the associated data of the encrypted keys), and dropped the master-key alias, which the
 * library only keeps; the library's constructor that takes them is package-private, so it is reached by
 * reflection.
 */
public final class a_2 {
    private final SharedPreferences preferences;

    public a_2(SharedPreferences sharedPreferences, Aead aead, DeterministicAead deterministicAead) {
        try {
            Constructor<EncryptedSharedPreferences> constructor = EncryptedSharedPreferences.class.getDeclaredConstructor(
                    String.class, String.class, SharedPreferences.class, Aead.class, DeterministicAead.class);
            constructor.setAccessible(true);
            preferences = constructor.newInstance("localStorage", "", sharedPreferences, aead, deterministicAead);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public boolean contains(String key) {
        return preferences.contains(key);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /** PrefKeyEncryptionScheme. */
    public enum d_2 {
        AES256_SIV;

        public KeyTemplate getKeyTemplate() throws GeneralSecurityException {
            return KeyTemplates.get(name());
        }
    }

    /** PrefValueEncryptionScheme. */
    public enum e_2 {
        AES256_GCM;

        public KeyTemplate getKeyTemplate() throws GeneralSecurityException {
            return KeyTemplates.get(name());
        }
    }
}
