package codec

/** Names the decoding of a stored value in its log line ("String decoding of ..."). */
class Codec {
    companion object
}
