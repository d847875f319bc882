/*
 * Declares an abstract factory that builds a serializer from the serializers of a type's
 * arguments. One nested subclass returns null for any input, and another throws
 * NullPointerException for any input.
 */
package serialization

import kotlinx.serialization.KSerializer

abstract class SerializerFactory {

    abstract fun createSerializer(typeArgumentsSerializers: List<KSerializer<*>>): KSerializer<*>?

    class NullSerializerFactory : SerializerFactory() {
        override fun createSerializer(typeArgumentsSerializers: List<KSerializer<*>>): KSerializer<*>? {
            return null
        }

        // Any two NullSerializerFactory instances compare equal, and hashCode uses the class hash
        // to stay consistent with that.
        override fun equals(other: Any?): Boolean {
            if (other !is NullSerializerFactory) return false
            return true
        }

        override fun hashCode(): Int {
            return javaClass.hashCode()
        }
    }

    class ThrowingSerializerFactory : SerializerFactory() {
        override fun createSerializer(typeArgumentsSerializers: List<KSerializer<*>>): KSerializer<*> {
            throw NullPointerException()
        }
    }
}
