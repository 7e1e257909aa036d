package u8

/** Gives the key of the content in use, or null while none is chosen. */
interface ContentKeyProvider {
    val key: String?
}
