/*
 * Declares a decoder that returns single primitive values or a whole value parsed through a
 * DeserializationStrategy. countElements, isDone and close support walking a structure, but the
 * interface fixes no order of calls.
 */
package app.serial

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * enter yields another decoder and openReader yields a FieldReader, both from a SerialDescriptor.
 */
interface ValueDecoder {
    fun asInt(): Int
    fun asByte(): Byte
    fun asLong(): Long
    fun enter(descriptor: SerialDescriptor): ValueDecoder
    fun asShort(): Short
    fun openReader(descriptor: SerialDescriptor): FieldReader
    fun countElements(descriptor: SerialDescriptor): Int
    fun close()
    fun asFloat(): Float
    fun <T> parse(deserializer: DeserializationStrategy<out T>): T
    fun isDone(): Boolean
    fun asDouble(): Double
    fun asChar(): Char
    fun asBoolean(): Boolean
    fun toDisplayString(): String
}
