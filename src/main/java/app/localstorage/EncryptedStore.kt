package app.localstorage

/**
 * The KeyValueStore over the encrypted preferences (b1.a_2); built without them (no Context), it keeps the
 * values in memory.
 */
class EncryptedStore @JvmOverloads constructor(private val preferences: b1.a_2? = null) : KeyValueStore {
    private val memory = HashMap<String, String>()

    override fun getValue(storeKey: StoreKey): String? =
        if (preferences != null) preferences.getString(storeKey.name, null) else synchronized(memory) { memory[storeKey.name] }

    override fun hasValue(storeKey: StoreKey): Boolean =
        if (preferences != null) preferences.contains(storeKey.name) else synchronized(memory) { storeKey.name in memory }

    /** A null value takes the key out. */
    override fun putValue(storeKey: StoreKey, value: String?) {
        if (preferences != null) preferences.putString(storeKey.name, value)
        else synchronized(memory) { if (value == null) memory.remove(storeKey.name) else memory[storeKey.name] = value }
    }
}
