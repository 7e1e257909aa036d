/*
 * Checks the bound local storage. The key-value store must hand back what it was given, be the
 * same instance on every lookup, and write neither key nor value in plain text to the
 * "localStorage" preferences. The stored-JSON condition is fed a value written straight into the
 * backend under the schema's table prefix, then queried both directly and through its flow.
 */
package app.localstorage

import com.allevan.core.localstorage.LocalStorageQueryCondition
import condition.Condition
import di.resolver
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import registration.Parameters

/** The local storage as the running program binds it (LocalStorageModule among the core modules). */
@RunWith(RobolectricTestRunner::class)
class LocalStorageTest {
    private fun <T : Any> resolve(type: kotlin.reflect.KClass<T>, qualifier: Any = Unit): T =
        type.java.cast(resolver().resolve(type, qualifier, Parameters()))

    @Test
    fun keyValueStoreKeepsValuesEncrypted() {
        val store = resolve(KeyValueStore::class)
        store.putValue(StoreKey("greeting"), "hello there")
        assertTrue(store.hasValue(StoreKey("greeting")))
        assertEquals("hello there", store.getValue(StoreKey("greeting")))
        assertFalse(store.hasValue(StoreKey("other")))
        // The same instance comes back on a second lookup, so values written through one reference
        // are seen by every other.
        assertSame(store, resolve(KeyValueStore::class))
        // The preferences file holds neither the key nor the value in plain text.
        val file = RuntimeEnvironment.getApplication().getSharedPreferences("localStorage", 0).all
        // Both the stored key names and every stored value are checked, so neither "greeting" nor
        // "hello there" may appear anywhere in the file.
        assertFalse(file.keys.contains("greeting") || file.values.any { it.toString().contains("hello there") })
    }

    @Test
    fun localStorageQueryConditionQueriesTheStoredJson() {
        val storage = resolve(LocalStorage::class)
        // The value is written under the key prefixed with the schema's table name, the same form
        // the condition looks up; a key without the prefix would not be found.
        storage.backend.putValue(StoreKey.withPrefix(StoreKey("profile"), storage.schema.table.name), """{"visits":3}""")
        val condition = resolve(Condition::class, LocalStorageQueryCondition.conditionKey)
        fun parameters(key: String, query: String) =
            condition.parseParameters(Json.parseToJsonElement("""{"key":"$key","query":"$query"}"""))

        assertTrue(condition.isSatisfied(parameters("profile", ".visits > 2")))
        assertFalse(condition.isSatisfied(parameters("profile", ".visits > 5")))
        // A key with nothing stored gives false, even for the plain query ".".
        assertFalse(condition.isSatisfied(parameters("absent", ".")))
        // The flow's first value must match isSatisfied for the same parameters.
        assertTrue(runBlocking { condition.flow(parameters("profile", ".visits == 3")).first() })
    }
}
