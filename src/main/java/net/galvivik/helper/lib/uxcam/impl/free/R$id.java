/*
 * Declares an empty final class with no fields or methods.
 */
package net.galvivik.helper.lib.uxcam.impl.free;

public final class R$id {
}
