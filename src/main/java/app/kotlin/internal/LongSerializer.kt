/*
 * Serializer for Long values described as the primitive kotlin.Long. It reads and writes values
 * through the decoder's and encoder's timestamp calls, so how the format handles timestamps
 * decides the encoding.
 */
package app.kotlin.internal

import app.kind.PrimitiveKind
import app.kind.Symbol
import app.serialization.ValueEmitter
import app.serialization.ValueSource
import serializers.Serializer

@Deprecated(
    message = "Deprecated in the favour of Long.serializer() extension",
    replaceWith = ReplaceWith("Long.serializer()", "kotlinx.serialization.builtins.serializer"),
    level = DeprecationLevel.ERROR
)
internal object LongSerializer : Serializer<Long> {
    override val descriptor: Symbol = PrimitiveLongDescriptor("kotlin.Long", PrimitiveKind.LONG)
    override fun deserialize(decoder: ValueSource): Long {
        return decoder.readTimestamp()
    }
    override fun serialize(encoder: ValueEmitter, value: Long) {
        encoder.writeTimestamp(value)
    }
}
