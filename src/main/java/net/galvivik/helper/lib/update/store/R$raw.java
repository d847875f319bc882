/*
 * Declares an empty final class; it has no fields or methods.
 */
package net.galvivik.helper.lib.update.store;

public final class R$raw {
}
