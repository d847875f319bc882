/*
 * Declares an empty final class; it has no members to reference.
 */
package net.galvivik.helper.lib.bookmarks;

public final class R$animator {
}
