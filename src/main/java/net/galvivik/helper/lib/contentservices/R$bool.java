/*
 * Declares an empty final class; it has no fields or methods.
 */
package net.galvivik.helper.lib.contentservices;

public final class R$bool {
}
