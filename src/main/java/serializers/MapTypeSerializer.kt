package serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

/** A JSON object as a map from its keys to [value]s. */
class MapTypeSerializer<V>(value: KSerializer<V>) : KSerializer<Map<String, V>> by MapSerializer(String.serializer(), value)
