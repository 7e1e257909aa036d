package app.storage

import app.scope.ScopeHolder
import com.allevan.core.localization.recipe.LocalizationConfiguration
import java.io.File
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import localization.Translator

/**
 * The translations of the content's languages: for each locale of the localization configuration,
 * `<locale>.json` in its folder, a JSON object of text key to translation. Keys are translated into the
 * language in use, else into the default language.
 */
class LocalStorageTranslationRepository(private val json: Json, private val scope: ScopeHolder) : Translator {
    @Volatile
    private var defaultLanguage: String? = null

    @Volatile
    private var translations: Map<String, Map<String, String>> = emptyMap()

    fun setDefaultLanguage(language: String) {
        defaultLanguage = language
    }

    fun saveConfiguration(configuration: LocalizationConfiguration, folder: File) {
        translations = configuration.locales
            .associateWith { File(folder, "$it.json") }
            .filterValues { it.isFile }
            .mapValues { (_, file) -> json.decodeFromString(TABLE, file.readText()) }
    }

    override fun translate(key: String): String? =
        translations[scope.locale.toLanguageTag()]?.get(key) ?: translations[defaultLanguage]?.get(key)

    private companion object {
        val TABLE = MapSerializer(String.serializer(), String.serializer())
    }
}
