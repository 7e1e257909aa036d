package app.json

/** Data a feature decodes from its JSON parameters (named in the message of a failed decoding). */
interface JsonSupport {
    companion object
}
