/*
 * Declares an empty final class with no fields or methods.
 */
package net.galvivik.helper.lib.contentservices;

public final class R$drawable {
}
