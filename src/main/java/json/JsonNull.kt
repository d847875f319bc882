package json

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonPrimitive

@Serializable(JsonNullSerializer::class)
public object JsonNull : JsonPrimitive() {

  public val NULL_LITERAL: String = "null"

  /**
   * Content is always the literal text null, so the value prints as JSON null.
   */
  override val content: String get() = NULL_LITERAL
  public fun serializer(): KSerializer<JsonNull> = JsonNullSerializer
}
