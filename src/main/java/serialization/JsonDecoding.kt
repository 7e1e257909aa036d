package serialization

/** Names the JSON decoding step in its log line ("JsonElement decoding of ..."). */
class JsonDecoding {
    companion object
}
