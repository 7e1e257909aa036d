package app.json

/** Decoding of feature parameters from JSON elements; its companion names it in decoding errors. */
class JsonElementDecoder {
    companion object
}
