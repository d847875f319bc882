/*
 * Declares an empty final class that has no members at all.
 */
package net.galvivik.helper.lib.contentservices;

public final class R$attr {
}
