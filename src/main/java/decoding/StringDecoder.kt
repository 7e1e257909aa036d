package decoding

/** Names the decoding of a server answer in its log line ("String decoding of ..."). */
class StringDecoder {
    companion object
}
