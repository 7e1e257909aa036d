package serialization

/** Names the JSON decoding of feature parameters and of a web page's messages in their log lines ("... decoding of ..."). */
class JsonDecoder {
    companion object
}
