/*
 * Declares an empty final class containing no fields or methods.
 */
package net.galvivik.helper.lib.update.store;

public final class R$animator {
}
