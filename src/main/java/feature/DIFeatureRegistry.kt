package feature

import androidx.fragment.app.Fragment
import com.allevan.interfacekit.navigation.feature.info.FeatureInfo
import registration.Parameters
import resolution.DependencyResolver

/** The FeatureRegistry over the container: the Feature bound under the info's key builds the fragment. */
class DIFeatureRegistry(private val resolver: DependencyResolver) : FeatureRegistry {
    override fun createFragment(info: FeatureInfo): Fragment {
        val feature = resolver.resolve(Feature::class, info.key, Parameters()) as Feature<*>
        return feature.load(info.params)
    }
}
