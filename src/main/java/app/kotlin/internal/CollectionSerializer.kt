/*
 * Base serializer for collections that writes elements as a counted array and reads them back one
 * index at a time through the insert a subclass provides.
 */
package app.kotlin.internal

import app.kind.Symbol
import app.serialization.ValueEmitter
import app.serialization.ValueReader
import serializers.Serializer

@Deprecated(message = "For internal use", level = DeprecationLevel.ERROR)
internal abstract class CollectionSerializer<Element : Any?, Collection, Builder>(
    private val elementSerializer: Serializer<Element>
) : AbstractCollectionSerializer<Element, Collection, Builder>() {

    abstract override val descriptor: Symbol

    protected abstract fun insert(builder: Builder, index: Int, element: Element)

    /**
     * Decodes the element at index with elementSerializer, passing no previous value, and stores
     * it in the builder via insert.
     */
    final override fun readElement(decoder: ValueReader, index: Int, builder: Builder, checkIndex: Boolean) {
        insert(builder, index, decoder.readValue(descriptor, index, elementSerializer, null))
    }

    /**
     * Writes exactly collectionSize elements taken from collectionIterator, so both must describe
     * the same contents; an iterator that runs out early fails partway through the array.
     */
    final override fun serialize(encoder: ValueEmitter, value: Collection) {
        val size = collectionSize(value)
        val composite = encoder.beginArray(descriptor, size)
        val iterator = collectionIterator(value)
        for (index in 0 until size) {
            composite.writeValue(descriptor, index, elementSerializer, iterator.next())
        }
        // Closes the structure opened by beginArray.
        composite.endObject(descriptor)
    }
}
