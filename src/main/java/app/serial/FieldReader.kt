package app.serial

import kotlinx.serialization.modules.SerializersModule as WorkManagerBase
import kotlinx.serialization.DeserializationStrategy as MessageSchema
import kotlinx.serialization.DeserializationStrategy as ObjectFactory
import kotlinx.serialization.descriptors.SerialDescriptor as OrderInfoFlow
import kotlinx.serialization.descriptors.SerialDescriptor as FieldHolder
import kotlinx.serialization.descriptors.SerialDescriptor as MessageHolder

/**
 * Reads typed fields by field number. Boolean, int, long, string and object reads take an
 * OrderInfoFlow. Short, char, byte, float, double and nested reads take a FieldHolder contract.
 */
interface FieldReader {
    fun readLong(flow: OrderInfoFlow, fieldNumber: Int): Long
    fun nextFieldNumber(flow: OrderInfoFlow): Int
    fun readShort(contract: FieldHolder, fieldNumber: Int): Short
    fun readInt(flow: OrderInfoFlow, fieldNumber: Int): Int
    fun readString(flow: OrderInfoFlow, fieldNumber: Int): String
    /**
     * previousValue is passed in together with the schema, and the result may be null.
     */
    fun readMessage(contract: MessageHolder, fieldNumber: Int, holder: MessageSchema<*>, previousValue: Any?): Any?
    fun reset()
    fun readDouble(contract: FieldHolder, fieldNumber: Int): Double
    fun endMessage(flow: OrderInfoFlow)
    fun readByte(contract: FieldHolder, fieldNumber: Int): Byte
    /**
     * Returns a ValueDecoder for the field, the counterpart of FieldWriter.beginNested.
     */
    fun readNested(contract: FieldHolder, fieldNumber: Int): ValueDecoder
    fun readFloat(contract: FieldHolder, fieldNumber: Int): Float
    fun readChar(contract: FieldHolder, fieldNumber: Int): Char
    fun getDescriptor(): WorkManagerBase
    fun <T> readObject(flow: OrderInfoFlow, fieldNumber: Int, descriptor: ObjectFactory<out T>, target: T): T
    fun readBoolean(flow: OrderInfoFlow, fieldNumber: Int): Boolean
}
