/*
 * Declares an empty final class with no members at all.
 */
package net.galvivik.helper.lib.update.store;

public final class R$plurals {
}
