/*
 * Groups the three sort options: by name, by date or by size.
 */
package dm

object Sorting {
    enum class Option { NAME, DATE, SIZE }
}
