/*
 * Declares an empty final class; it has no fields or methods.
 */
package net.galvivik.helper.lib.bookmarks;

public final class R$color {
}
