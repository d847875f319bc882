/*
 * Declares an empty final class with no members at all.
 */
package net.galvivik.helper.lib.uxcam.impl.free;

public final class R$interpolator {
}
