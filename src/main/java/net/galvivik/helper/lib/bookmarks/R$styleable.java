/*
 * Declares an empty final class that has no fields or methods.
 */
package net.galvivik.helper.lib.bookmarks;

public final class R$styleable {
}
