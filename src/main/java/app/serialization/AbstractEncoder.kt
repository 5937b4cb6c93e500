/*
 * Base for element writers: each write first calls encodeElement with the descriptor and index,
 * then emits the value. The primitive and nullable writes cast this to StringEncoder, so a
 * subclass that is not one fails with ClassCastException. The primitive writes choose by
 * quoteValues between writeName on the value's text and a raw append to the composer's builder.
 */
package app.serialization

import app.kind.Symbol
import json.tables.StringEncoder
import serializers.Serializer2

abstract class AbstractEncoder : ValueEmitter, ValueWriter {
    override fun writeBoolean(descriptor: Symbol, index: Int, value: Boolean) {
        encodeElement(descriptor, index)
        val encoder = this as StringEncoder
        if (encoder.quoteValues) {
            encoder.writeName(value.toString())
        } else {
            encoder.composer.builder.append(value)
        }
    }

    override fun writeInt(descriptor: Symbol, index: Int, value: Int) {
        encodeElement(descriptor, index)
        val encoder = this as StringEncoder
        // With value 42, quoteValues true calls writeName("42"); false appends 42 directly to the
        // builder.
        if (encoder.quoteValues) {
            encoder.writeName(value.toString())
        } else {
            encoder.composer.builder.append(value)
        }
    }

    override fun writeLong(descriptor: Symbol, value: Long) {
        // The element index is always 2 for this call
        encodeElement(descriptor, 2)
        val encoder = this as StringEncoder
        if (encoder.quoteValues) {
            encoder.writeName(value.toString())
        } else {
            encoder.composer.builder.append(value)
        }
    }

    override fun writeString(descriptor: Symbol, index: Int, value: String) {
        encodeElement(descriptor, index)
        // Strings always go through writeName, whatever quoteValues is.
        writeName(value)
    }

    override fun <T : Any> writeNullable(descriptor: Symbol, index: Int, serializer: Serializer2<in T>, value: T?) {
        encodeElement(descriptor, index)
        val encoder = this as StringEncoder
        // A null value is written with writeNull instead of reaching the serializer.
        if (value == null) encoder.writeNull() else encoder.writeObject(serializer, value)
    }

    override fun <T> writeValue(descriptor: Symbol, index: Int, serializer: Serializer2<in T>, value: T) {
        encodeElement(descriptor, index)
        writeObject(serializer, value)
    }

    abstract fun encodeElement(descriptor: Symbol, index: Int)

    abstract override fun <T> writeObject(serializer: Serializer2<in T>, value: T)
    abstract override fun writeName(name: String)
}
