package app.serial

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.modules.SerializersModule

/**
 * Reads typed fields by field number. Boolean, int, long, string and object reads take a
 * SerialDescriptor. Short, char, byte, float, double and nested reads take one too.
 */
interface FieldReader {
    fun readLong(descriptor: SerialDescriptor, fieldNumber: Int): Long
    fun nextFieldNumber(descriptor: SerialDescriptor): Int
    fun readShort(descriptor: SerialDescriptor, fieldNumber: Int): Short
    fun readInt(descriptor: SerialDescriptor, fieldNumber: Int): Int
    fun readString(descriptor: SerialDescriptor, fieldNumber: Int): String
    /**
     * previousValue is passed in together with the deserializer, and the result may be null.
     */
    fun readMessage(descriptor: SerialDescriptor, fieldNumber: Int, deserializer: DeserializationStrategy<*>, previousValue: Any?): Any?
    fun reset()
    fun readDouble(descriptor: SerialDescriptor, fieldNumber: Int): Double
    fun endMessage(descriptor: SerialDescriptor)
    fun readByte(descriptor: SerialDescriptor, fieldNumber: Int): Byte
    /**
     * Returns a ValueDecoder for the field, the counterpart of FieldWriter.beginNested.
     */
    fun readNested(descriptor: SerialDescriptor, fieldNumber: Int): ValueDecoder
    fun readFloat(descriptor: SerialDescriptor, fieldNumber: Int): Float
    fun readChar(descriptor: SerialDescriptor, fieldNumber: Int): Char
    fun getSerializersModule(): SerializersModule
    fun <T> readObject(descriptor: SerialDescriptor, fieldNumber: Int, deserializer: DeserializationStrategy<out T>, target: T): T
    fun readBoolean(descriptor: SerialDescriptor, fieldNumber: Int): Boolean
}
