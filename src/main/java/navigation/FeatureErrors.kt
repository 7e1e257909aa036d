package navigation

/** Why a feature's screen could not be made. */
object FeatureErrors {
    class FragmentUnavailable(message: String) : Exception(message)

    class LayoutUnavailable(message: String) : Exception(message)
}
