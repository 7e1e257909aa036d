package colors

import app.common.CommonHelpers
import com.allevan.interfacekit.color.Color
import resolution.DependencyResolver

/** Resolves the colour configured for a theme path (root key first), or null where none is. */
fun interface ColorResolver {
    fun resolve(path: List<String>): Int?

    companion object {
        /** The colour configured for [path] by the bound resolver, else [default]. */
        @JvmStatic
        fun resolve(scope: DependencyResolver, path: List<String>, default: Color): Int =
            CommonHelpers.resolveColor(scope, ArrayList(path), default)
    }
}
