/*
 * Declares an empty final class with no fields or methods.
 */
package net.galvivik.helper.lib.bookmarks;

public final class R$plurals {
}
