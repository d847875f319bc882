/*
 * Any video collection entry; its only required member is the url.
 */
package collections

interface VideoCollection {
    val url: String
}
