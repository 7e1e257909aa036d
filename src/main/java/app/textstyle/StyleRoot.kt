package app.textstyle

/** The root of a tree of text style keys. */
open class StyleRoot(private val rootKey: String) : TextStyleNode(null) {
    override fun getKey(): String = rootKey
}

/** A text style node under [parent] keyed [nodeKey]. */
open class StyleNode(parent: TextStyleNode, private val nodeKey: String) : TextStyleNode(parent) {
    override fun getKey(): String = nodeKey
}
