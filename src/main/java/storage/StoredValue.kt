package storage

/**
 * One stored value: read through [load] (the stored value, else its default) and written through [save]; [clear]
 * takes it out of the store, where it may be set to none (null).
 */
@Suppress("UNCHECKED_CAST")
class StoredValue<T>(private val load: Function0<*>, private val save: Function1<*, *>, private val clear: (() -> Unit)? = null) {
    var value: T
        get() = load.invoke() as T
        set(value) {
            if (value == null && clear != null) clear.invoke() else (save as Function1<T, Any?>).invoke(value)
        }

    fun value(): T = value

    fun store(value: T) {
        this.value = value
    }

    companion object {
        /** Answers the stored value as it is, or the default where none is stored. */
        @JvmField
        val STORED = functions.ValueCombiner<Any?, Any?, Any?, Any?> { _, _, stored -> stored }
    }
}
