package serialization

/** Names the JSON decoding of feature parameters in its log line ("JsonElement decoding of ..."). */
interface JsonDecoder {
    companion object
}
