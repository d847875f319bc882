/*
 * Write-side counterpart of ValueDecoder. The put methods emit single values, and putObject writes
 * through a SerializationStrategy. openWriter and openNestedWriter return a FieldWriter for writes
 * by field number under a SerialDescriptor. No order between the puts, finish and clear is fixed
 * here.
 */
package app.serial

import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.modules.SerializersModule

interface ValueEncoder {
    fun putInt(value: Int)
    fun withContext(descriptor: SerialDescriptor): ValueEncoder
    fun getSerializersModule(): SerializersModule
    fun putString(value: String)
    fun putChar(value: Char)
    fun writeEmpty(descriptor: SerialDescriptor, fieldNumber: Int)
    fun openWriter(descriptor: SerialDescriptor): FieldWriter
    fun putLong(value: Long)
    fun finish()
    fun putBoolean(value: Boolean)
    fun putShort(value: Short)
    fun openNestedWriter(descriptor: SerialDescriptor): FieldWriter
    fun clear()
    fun putFloat(value: Float)
    fun <T> putObject(serializer: SerializationStrategy<in T>, target: T)
    fun putByte(value: Byte)
    fun putDouble(value: Double)
}
