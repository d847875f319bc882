/*
 * List display types; LINEAR is the default when none is saved.
 */
package ml

enum class LayoutType { LINEAR, GRID }
