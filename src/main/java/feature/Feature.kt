package feature

import androidx.fragment.app.Fragment
import com.allevan.interfacekit.navigation.feature.info.FeatureKey
import com.allevan.interfacekit.navigation.layout.RedirectionHash
import kotlinx.serialization.json.JsonElement

/** A feature of the root layout: decodes its JSON parameters and builds the fragment that shows it. */
abstract class Feature<T> {
    abstract val featureKey: FeatureKey

    abstract fun decodeParams(params: JsonElement): T

    @Throws(Exception::class)
    abstract fun createFragment(params: T): Fragment

    abstract fun getRedirectionHash(params: T): RedirectionHash?

    /** The hash of the feature asked for with these JSON parameters (none without parameters). */
    open fun getRedirectionHash(params: JsonElement?): RedirectionHash? = params?.let { getRedirectionHash(decodeParams(it)) }

    /** Decodes the parameters and builds the feature's fragment; a feature without parameters cannot be built. */
    open fun load(params: JsonElement?): Fragment {
        return createFragment(decodeParams(params ?: throw FeatureException.MissingParams()))
    }
}
