package app.textstyle

import android.content.res.AssetManager
import android.graphics.Typeface
import com.allevan.interfacekit.textstyle.subsystem.TextStyleConfiguration

/**
 * The text styles in force: the last configuration applied (none before the recipes run). Fonts are the font
 * files of the text-style folder in the assets, loaded once each.
 */
class ConfiguredTextStyleRepository(private val assets: AssetManager) : TextStyleRepository {
    @Volatile
    private var configuration = TextStyleConfiguration()
    private val typefaces = HashMap<String, Typeface>()

    override fun applyConfiguration(newConfiguration: TextStyleConfiguration) {
        configuration = newConfiguration
    }

    override fun getDefaultSet(): TextStyleConfiguration.DefaultSet = configuration.defaultSet

    override fun findTextStyle(path: ArrayList<String>): TextStyleConfiguration.TextStyle? =
        configuration.textStyles.firstOrNull { it.path == path }

    /** The first font the spec's styles name, else its preset's, else the default set's; the system font without one. */
    override fun resolveTypeface(textStyleSpec: TextStyleSpec): Typeface {
        val defaults = configuration.defaultSet
        val font = textStyleSpec.styles.firstNotNullOfOrNull { it.font }
            ?: defaults.styles[textStyleSpec.textStyleId]?.font ?: defaults.font ?: return Typeface.DEFAULT
        return synchronized(typefaces) {
            typefaces.getOrPut(font) { Typeface.createFromAsset(assets, "${TextStyleLoaderBase.CONFIG_KEY}/$font") }
        }
    }
}
