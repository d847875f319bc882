package json

import com.adcolony.sdk.d1_2
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import yg.l_2

@OptIn(InternalSerializationApi::class)
internal object JsonNullSerializer : KSerializer<JsonNull> {
  /**
   * Declared with ENUM kind and no elements.
   */
  override val descriptor: SerialDescriptor =
    buildSerialDescriptor("kotlinx.serialization.json.JsonNull", SerialKind.ENUM)

  override fun serialize(encoder: Encoder, value: JsonNull) {
    d1_2.n(encoder)
    encoder.encodeNull()
  }

  override fun deserialize(decoder: Decoder): JsonNull {
    d1_2.o(decoder)
    // A non-null mark means the input holds a value rather than null, so it is rejected before
    // anything is decoded.
    if (decoder.decodeNotNullMark())
      throw l_2("Expected 'null' literal", 0)
    decoder.decodeNull()
    return JsonNull
  }
}
