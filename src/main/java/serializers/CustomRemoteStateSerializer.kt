/*
 * Reads and writes CustomRemoteState as a JSON object with one field, "states": a map from each
 * state's name to that state's own map of keys to JSON values. serialize writes that one field at
 * index 0 of the descriptor, and deserialize walks the field indices the decoder reports until it
 * is done.
 */
package serializers

import com.allevan.core.remotestate.models.CustomRemoteState
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.json.JsonElement

/** CustomRemoteState as `{"states": {state: {key: value}}}`; a missing "states" reads as none. */
object CustomRemoteStateSerializer : KSerializer<CustomRemoteState> {
    /**
     * Two levels of maps: for {"a": {"k": 1}} the result maps "a" to a map of "k" to the JSON
     * number 1.
     */
    private val states = MapSerializer(String.serializer(), MapSerializer(String.serializer(), JsonElement.serializer()))

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("CustomRemoteState") {
        element("states", states.descriptor)
    }

    override fun serialize(encoder: Encoder, value: CustomRemoteState) = encoder.encodeStructure(descriptor) {
        encodeSerializableElement(descriptor, 0, states, value.states)
    }

    override fun deserialize(decoder: Decoder): CustomRemoteState = decoder.decodeStructure(descriptor) {
        // Starts empty, so input with no "states" field, such as {}, gives a state with an empty
        // map; if the decoder reports the field twice, the last value wins.
        var value: Map<String, Map<String, JsonElement>> = mutableMapOf()
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                0 -> value = decodeSerializableElement(descriptor, 0, states)
                // DECODE_DONE means the object has no more fields; any index other than 0 is
                // rejected with an exception.
                kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> break
                else -> throw kotlinx.serialization.SerializationException("Unexpected index $index")
            }
        }
        CustomRemoteState(value)
    }
}
