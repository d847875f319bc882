package app.serial

import kotlinx.serialization.SerializationStrategy as MessageSchema
import kotlinx.serialization.SerializationStrategy as ObjectWriter
import kotlinx.serialization.descriptors.SerialDescriptor as OrderInfoFlow
import kotlinx.serialization.descriptors.SerialDescriptor as FieldHolder
import kotlinx.serialization.descriptors.SerialDescriptor as MessageHolder

/**
 * Write side of FieldReader. Each type takes the same kind of first argument as its read method,
 * either an OrderInfoFlow, a FieldHolder or a MessageHolder.
 */
interface FieldWriter {
    fun writeBoolean(flow: OrderInfoFlow, fieldNumber: Int, value: Boolean)
    fun writeShort(contract: FieldHolder, fieldNumber: Int, value: Short)
    fun writeChar(contract: FieldHolder, fieldNumber: Int, value: Char)
    fun writeDouble(contract: FieldHolder, fieldNumber: Int, value: Double)
    fun writeMessage(contract: MessageHolder, fieldNumber: Int, holder: MessageSchema<*>, value: Any?)
    /**
     * Takes a tag value separate from the field number, with the flow last, unlike the other
     * writes.
     */
    fun writeTag(fieldNumber: Int, tagValue: Int, flow: OrderInfoFlow)
    fun writeLong(flow: OrderInfoFlow, fieldNumber: Int, value: Long)
    fun writeString(flow: OrderInfoFlow, fieldNumber: Int, value: String)
    fun writeFloat(contract: FieldHolder, fieldNumber: Int, value: Float)
    fun flush(flow: OrderInfoFlow)
    fun shouldWrite(flow: OrderInfoFlow): Boolean
    fun <T> writeObject(flow: OrderInfoFlow, fieldNumber: Int, writer: ObjectWriter<in T>, value: T)
    /**
     * Returns a ValueEncoder, mirroring FieldReader.readNested returning a ValueDecoder.
     */
    fun beginNested(contract: FieldHolder, fieldNumber: Int): ValueEncoder
    fun writeByte(contract: FieldHolder, fieldNumber: Int, value: Byte)
}
