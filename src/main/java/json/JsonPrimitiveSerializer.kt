/*
 * Serializes JsonPrimitive values, sending JsonNull through JsonNullSerializer and every other
 * primitive through the library serializer. Decoding reads a whole JsonElement and keeps it only
 * when it is primitive. Both directions need the Json format, since they cast to its encoder or
 * decoder.
 */
package json

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive

@OptIn(InternalSerializationApi::class)
internal object JsonPrimitiveSerializer : KSerializer<JsonPrimitive> {

  override val descriptor: SerialDescriptor =
    buildSerialDescriptor("kotlinx.serialization.json.JsonPrimitive", PrimitiveKind.STRING)

  override fun serialize(encoder: Encoder, value: JsonPrimitive) {
    encoder as JsonEncoder
    // JsonNull is checked first; any other primitive goes to the library's primitive serializer.
    if (value is JsonNull) {
      encoder.encodeSerializableValue(JsonNullSerializer, JsonNull)
    } else {
      encoder.encodeSerializableValue(JsonPrimitive.serializer(), value)
    }
  }

  override fun deserialize(decoder: Decoder): JsonPrimitive {
    val element = (decoder as JsonDecoder).decodeJsonElement()
    // A JsonNull passes this check, because it is a JsonPrimitive; an input such as [1] decodes to
    // a JsonArray and throws with its class in the message.
    if (element !is JsonPrimitive) throw SerializationException("Unexpected JSON element, expected JsonPrimitive, had ${element::class}")
    return element
  }
}
