/*
 * Wraps the serializer in NullableSerializer only when its descriptor is not already nullable, so
 * it is never wrapped twice.
 */
package serialization

import serializer.Serializer
import app.kotlin.internal.NullableSerializer

fun <T : Any> Serializer<T>.nullable() =
	if (descriptor.isNullable()) this else NullableSerializer(this)
