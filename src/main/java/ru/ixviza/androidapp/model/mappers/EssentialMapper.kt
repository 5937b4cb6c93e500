/*
 * Gives every mapper several call styles that all end in transform, so a subclass writes only that
 * one method.
 */
package ru.ixviza.androidapp.model.mappers

import io.reactivex.functions.Function

/**
 * Base of the mappers from server responses and database rows to the app's models. Each mapper
 * states one conversion in transform(); being an RxJava Function, it can be handed to map() as is.
 */
abstract class EssentialMapper<T : Any, R : Any> : Function<T, R> {

    abstract fun transform(raw: T): R

    override fun apply(t: T): R = transform(t)

    operator fun invoke(raw: T): R = transform(raw)

    fun transformValue(raw: T): R = transform(raw)

    fun mapItem(item: T): R = transform(item)

    /**
     * Keeps the order and size of items; an empty list maps to an empty list.
     */
    fun mapList(items: List<T>): List<R> = items.map(::transform)
}
