package decoding

/** Names the decoding of a feature's parameters in its log line ("JsonElement decoding of ..."). */
class JsonDecoding {
    companion object
}
