/*
 * The three media kinds a tab can show.
 */
package media

enum class MediaType { VIDEO, AUDIO, IMAGE }
