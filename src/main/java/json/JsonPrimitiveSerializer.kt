package json

import androidx.datastore.preferences.protobuf.i1_2
import com.adcolony.sdk.d1_2
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonPrimitive

@OptIn(InternalSerializationApi::class)
internal object JsonPrimitiveSerializer : KSerializer<JsonPrimitive> {

  override val descriptor: SerialDescriptor =
    buildSerialDescriptor("kotlinx.serialization.json.JsonPrimitive", PrimitiveKind.STRING)

  override fun serialize(encoder: Encoder, value: JsonPrimitive) {
    d1_2.n(encoder)
    // JsonNull is checked first; any other primitive must be a JsonLiteral, or the cast throws.
    if (value is JsonNull) {
      encoder.encodeSerializableValue(JsonNullSerializer, JsonNull)
    } else {
      encoder.encodeSerializableValue(JsonLiteralSerializer, value as JsonLiteral)
    }
  }

  override fun deserialize(decoder: Decoder): JsonPrimitive {
    val element = d1_2.o(decoder).decodeJsonElement()
    // Reads a whole element, then rejects objects and arrays; the message names the class of the
    // element actually found.
    if (element !is JsonPrimitive) throw i1_2.e("Unexpected JSON element, expected JsonPrimitive, had ${element::class}", element.toString(), -1)
    return element
  }
}
