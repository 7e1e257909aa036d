package feature

import androidx.fragment.app.Fragment
import com.allevan.interfacekit.navigation.feature.info.FeatureKey

/** Names fragments in transactions and back-stack entries, and the features others are redirected to. */
object FeatureKeys {
    /** The registration feature that a registration-gated feature redirects to (with RegistrationData). */
    @JvmField
    val REDIRECTION = FeatureKey("Pelvalia.Registration")

    /** The fragment's class name. */
    fun keyOf(fragment: Fragment): String = fragment.javaClass.name
}
