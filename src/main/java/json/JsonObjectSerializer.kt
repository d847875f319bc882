/*
 * Reads and writes a JsonObject as a map from String keys to JsonElement values, using the
 * library's map serializer in both directions. Encoding passes the object straight in, since a
 * JsonObject is such a map, while decoding builds the plain map first and wraps it in a
 * JsonObject. The custom descriptor reports the JsonObject name but takes its kind, element count
 * and element details from the map descriptor.
 */
package json

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject

/**
 * Reused by every MapSerializer built here, for encoding, decoding and the descriptor's delegate.
 */
private val JsonElementSerializer = JsonElement.serializer()

internal object JsonObjectSerializer : KSerializer<JsonObject> {
  override val descriptor: SerialDescriptor = JsonObjectDescriptor

  override fun serialize(encoder: Encoder, value: JsonObject) {
    // The cast rejects non-Json encoders with a ClassCastException before anything is written.
    encoder as JsonEncoder
    MapSerializer(String.serializer(), JsonElementSerializer).serialize(encoder, value)
  }

  override fun deserialize(decoder: Decoder): JsonObject {
    decoder as JsonDecoder
    return JsonObject(MapSerializer(String.serializer(), JsonElementSerializer).deserialize(decoder))
  }

  @OptIn(ExperimentalSerializationApi::class, kotlinx.serialization.SealedSerializationApi::class)
  private object JsonObjectDescriptor : SerialDescriptor {
    @ExperimentalSerializationApi
    override val serialName: String = "kotlinx.serialization.json.JsonObject"
    private val delegate = MapSerializer(String.serializer(), JsonElementSerializer).descriptor

    /**
     * Both flags are fixed to false here rather than taken from the delegate.
     */
    @ExperimentalSerializationApi
    override val isNullable: Boolean get() = false
    @ExperimentalSerializationApi
    override val isInline: Boolean get() = false
    override fun getElementIndex(name: String): Int = delegate.getElementIndex(name)
    override val kind: SerialKind get() = delegate.kind
    override val elementsCount: Int get() = delegate.elementsCount
    /**
     * Element names are just indices as strings, e.g. index 1 gives "1", not a name from the
     * delegate.
     */
    override fun getElementName(index: Int): String = index.toString()
    override fun getElementAnnotations(index: Int): List<Annotation> = delegate.getElementAnnotations(index)
    /**
     * The delegate's own annotations are not passed on; only per-element annotations are
     * delegated.
     */
    override val annotations: List<Annotation> get() = emptyList()
    override fun getElementDescriptor(index: Int): SerialDescriptor = delegate.getElementDescriptor(index)
    override fun isElementOptional(index: Int): Boolean = delegate.isElementOptional(index)
  }
}
