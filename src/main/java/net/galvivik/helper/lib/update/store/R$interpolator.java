/*
 * Declares an empty final class with no fields or methods.
 */
package net.galvivik.helper.lib.update.store;

public final class R$interpolator {
}
