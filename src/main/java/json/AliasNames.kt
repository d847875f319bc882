package json

/**
 * Names for the annotated property.
 */
@Target(AnnotationTarget.PROPERTY)
annotation class AliasNames(
  val names: Array<String>
)
