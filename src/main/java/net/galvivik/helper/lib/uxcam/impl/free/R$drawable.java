/*
 * Declares an empty final class holding no fields or methods.
 */
package net.galvivik.helper.lib.uxcam.impl.free;

public final class R$drawable {
}
