package feature

import androidx.fragment.app.Fragment
import com.allevan.interfacekit.navigation.feature.info.FeatureInfo

/** Builds the fragment of a feature from its FeatureInfo. */
interface FeatureRegistry : ConditionEvaluator {
    fun createFragment(info: FeatureInfo): Fragment

    override fun create(info: FeatureInfo): Fragment = createFragment(info)
}
