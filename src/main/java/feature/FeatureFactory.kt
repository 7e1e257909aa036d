package feature

import androidx.fragment.app.Fragment
import com.allevan.interfacekit.navigation.feature.info.FeatureInfo

/** Builds the fragment of a feature from its FeatureInfo (the FeatureRegistry as FeatureLoader calls it). */
interface FeatureFactory {
    fun create(info: FeatureInfo): Fragment
}
