package parameters

import jsondata.JsonSerializable

/** The decoded parameters of a feature or page layout. */
interface FeatureParameters<T> : JsonSerializable<T> {
    companion object

    object Formatter {
        /** How the parameters read in an error. */
        @JvmStatic
        fun format(params: Any?): String = "[FeatureParameters] No fragment for the parameters $params."
    }
}
