/*
 * Declares an empty final class holding no fields or methods.
 */
package net.galvivik.helper.lib.update.store;

public final class R$integer {
}
