/*
 * Declares an empty final class that has no members at all.
 */
package net.galvivik.helper.lib.smartlook.impl.free;

public final class R$bool {
}
