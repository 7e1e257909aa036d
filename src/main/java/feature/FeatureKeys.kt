package feature

import androidx.fragment.app.Fragment

/** Names fragments in transactions and back-stack entries. */
object FeatureKeys {
    /** The fragment's class name. */
    fun keyOf(fragment: Fragment): String = fragment.javaClass.name
}
