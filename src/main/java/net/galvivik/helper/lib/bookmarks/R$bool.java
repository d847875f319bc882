/*
 * Declares an empty final class that has no members at all.
 */
package net.galvivik.helper.lib.bookmarks;

public final class R$bool {
}
