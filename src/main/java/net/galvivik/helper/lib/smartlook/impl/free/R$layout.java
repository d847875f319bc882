/*
 * Declares an empty final class that has no fields or methods.
 */
package net.galvivik.helper.lib.smartlook.impl.free;

public final class R$layout {
}
