/*
 * Converts JsonNull to and from the JSON null literal, using an enum-kind descriptor under the
 * JsonNull name. Both methods cast to the Json encoder or decoder, so any other format fails with
 * a ClassCastException.
 */
package json

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonNull

@OptIn(InternalSerializationApi::class)
internal object JsonNullSerializer : KSerializer<JsonNull> {
  override val descriptor: SerialDescriptor =
    buildSerialDescriptor("kotlinx.serialization.json.JsonNull", SerialKind.ENUM)

  override fun serialize(encoder: Encoder, value: JsonNull) {
    encoder as JsonEncoder
    encoder.encodeNull()
  }

  override fun deserialize(decoder: Decoder): JsonNull {
    decoder as JsonDecoder
    // decodeNotNullMark is true when the next value is not null, so input 5 throws here, while
    // null falls through to decodeNull, which consumes it.
    if (decoder.decodeNotNullMark())
      throw SerializationException("Expected 'null' literal")
    decoder.decodeNull()
    return JsonNull
  }
}
