package errors

/** A failed decoding of layout data: kotlinx.serialization's exception, under the names the web screens catch. */
typealias DecodeException = kotlinx.serialization.SerializationException

typealias DecodingException = kotlinx.serialization.SerializationException
