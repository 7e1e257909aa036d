package serialization

/** Names the decoding of a web page's message in its log line ("String decoding of ..."). */
class JsonDecoder {
    companion object
}
