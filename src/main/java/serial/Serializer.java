package serial;

import kotlinx.serialization.KSerializer;

/** Invented name of a kotlinx KSerializer, as common.SerializerFactory hands it out. */
public interface Serializer<T> extends KSerializer<T> {
}
