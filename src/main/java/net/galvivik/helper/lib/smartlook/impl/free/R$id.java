/*
 * Declares an empty final class with no fields or methods.
 */
package net.galvivik.helper.lib.smartlook.impl.free;

public final class R$id {
}
