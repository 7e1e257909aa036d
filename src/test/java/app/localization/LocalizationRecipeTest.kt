/*
 * Starts the container on a PlainApplication, refreshes the "recipeOverride" localization recipe
 * from filesDir, then sets a German default locale. The resolver must still report English,
 * because the bundled content supports only en, and the resolved Translator must look up keys from
 * the bundled table.
 */
package app.localization

import content.RecipesModule
import di.resolver
import java.util.Locale
import kotlinx.coroutines.runBlocking
import localization.Translator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import registration.Parameters
import rootview.PlainApplication
import rootview.startContainer

@RunWith(RobolectricTestRunner::class)
@Config(application = PlainApplication::class)
class LocalizationRecipeTest {
    /**
     * Locale.setDefault changes the whole JVM, so the device locale is saved here and put back
     * after each test.
     */
    private val device = Locale.getDefault()

    @After
    fun restoreLocale() = Locale.setDefault(device)

    @Test
    fun overrideAppliesTheBundledLanguagesAndTheirTranslations() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        startContainer(app, RecipesModule())
        val recipe = resolver().resolve(LocalizationRecipe::class, "recipeOverride", Parameters()) as LocalizationRecipe

        // Applies the bundled languages; without this the locale and translator below would not
        // reflect them.
        recipe.refresh(app.filesDir)

        // the device's language is used only where the content supports it
        Locale.setDefault(Locale.GERMANY)
        assertEquals(Locale.ENGLISH, resolver().locale)
        val translator = resolver().resolve(Translator::class, Unit, Parameters()) as Translator
        // the bundled translation table beside localization/customConfig.json (en only, default en)
        assertEquals("OK", translator.translate("common.ok"))
        // A key that is missing from the table gives null, not the key itself.
        assertEquals(null, translator.translate("goodbye"))
    }
}
