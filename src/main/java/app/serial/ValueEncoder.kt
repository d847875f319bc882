package app.serial

import kotlinx.serialization.modules.SerializersModule as WorkManagerBase
import kotlinx.serialization.SerializationStrategy as ObjectWriter
import kotlinx.serialization.descriptors.SerialDescriptor as OrderInfoFlow

/**
 * Encoder counterpart of ValueDecoder. withContext yields another encoder, while openWriter and
 * openNestedWriter yield FieldWriters.
 */
interface ValueEncoder {
    fun putInt(value: Int)
    fun withContext(flow: OrderInfoFlow): ValueEncoder
    fun getDescriptor(): WorkManagerBase
    fun putString(value: String)
    fun putChar(value: Char)
    fun writeEmpty(flow: OrderInfoFlow, fieldNumber: Int)
    fun openWriter(flow: OrderInfoFlow): FieldWriter
    fun putLong(value: Long)
    fun finish()
    fun putBoolean(value: Boolean)
    fun putShort(value: Short)
    fun openNestedWriter(flow: OrderInfoFlow): FieldWriter
    fun clear()
    fun putFloat(value: Float)
    fun <T> putObject(writer: ObjectWriter<in T>, target: T)
    fun putByte(value: Byte)
    fun putDouble(value: Double)
}
