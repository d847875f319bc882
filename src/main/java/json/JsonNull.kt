package json

import kotlinx.serialization.Serializable

@Serializable(JsonNullSerializer::class)
public object JsonNull {

  public val NULL_LITERAL: String = "null"

  /**
   * Content is always the literal text null, so the value prints as JSON null.
   */
  public val content: String get() = NULL_LITERAL
}
