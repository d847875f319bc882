/*
 * A function object that takes a list of type-argument serializers and returns one serializer; its
 * protected constructor blocks construction from outside the class.
 */
package serialization

import kotlinx.serialization.KSerializer

class SerializerFactoryFunction protected constructor() : (List<KSerializer<*>>) -> KSerializer<*> {
    override fun invoke(typeArgumentsSerializers: List<KSerializer<*>>): KSerializer<*> {
        throw NotImplementedError()
    }
}
