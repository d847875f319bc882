package app.serial

import kotlinx.serialization.DeserializationStrategy as ObjectFactory
import kotlinx.serialization.descriptors.SerialDescriptor as OrderInfoFlow

/**
 * enter yields another decoder and openReader yields a FieldReader, both from an OrderInfoFlow.
 */
interface ValueDecoder {
    fun asInt(): Int
    fun asByte(): Byte
    fun asLong(): Long
    fun enter(flow: OrderInfoFlow): ValueDecoder
    fun asShort(): Short
    fun openReader(flow: OrderInfoFlow): FieldReader
    fun countElements(flow: OrderInfoFlow): Int
    fun close()
    fun asFloat(): Float
    fun <T> parse(descriptor: ObjectFactory<out T>): T
    fun isDone(): Boolean
    fun asDouble(): Double
    fun asChar(): Char
    fun asBoolean(): Boolean
    fun toDisplayString(): String
}
