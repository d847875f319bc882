package app.serial

import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * Write side of FieldReader. Each type takes the same kind of first argument as its read method,
 * a SerialDescriptor.
 */
interface FieldWriter {
    fun writeBoolean(descriptor: SerialDescriptor, fieldNumber: Int, value: Boolean)
    fun writeShort(descriptor: SerialDescriptor, fieldNumber: Int, value: Short)
    fun writeChar(descriptor: SerialDescriptor, fieldNumber: Int, value: Char)
    fun writeDouble(descriptor: SerialDescriptor, fieldNumber: Int, value: Double)
    fun writeMessage(descriptor: SerialDescriptor, fieldNumber: Int, serializer: SerializationStrategy<*>, value: Any?)
    /**
     * Takes a tag value separate from the field number, with the descriptor last, unlike the other
     * writes.
     */
    fun writeTag(fieldNumber: Int, tagValue: Int, descriptor: SerialDescriptor)
    fun writeLong(descriptor: SerialDescriptor, fieldNumber: Int, value: Long)
    fun writeString(descriptor: SerialDescriptor, fieldNumber: Int, value: String)
    fun writeFloat(descriptor: SerialDescriptor, fieldNumber: Int, value: Float)
    fun flush(descriptor: SerialDescriptor)
    fun shouldWrite(descriptor: SerialDescriptor): Boolean
    fun <T> writeObject(descriptor: SerialDescriptor, fieldNumber: Int, serializer: SerializationStrategy<in T>, value: T)
    /**
     * Returns a ValueEncoder, mirroring FieldReader.readNested returning a ValueDecoder.
     */
    fun beginNested(descriptor: SerialDescriptor, fieldNumber: Int): ValueEncoder
    fun writeByte(descriptor: SerialDescriptor, fieldNumber: Int, value: Byte)
}
