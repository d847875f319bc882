/*
 * Declares an empty final class; it has no fields or methods.
 */
package net.galvivik.helper.lib.uxcam.impl.free;

public final class R$layout {
}
