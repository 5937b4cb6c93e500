/*
 * Applies an EssentialMapper to a list, a Single's value or one item.
 */
package app.util2

import io.reactivex.Single

import ru.ixviza.androidapp.model.mappers.EssentialMapper

/**
 * Throws NullPointerException when the list or any element is null.
 */
fun <T : Any, R : Any> List<T?>?.mapList(mapper: EssentialMapper<T, R>): List<R> = this!!.map { it!! }.map(mapper::apply)
fun <T : Any, R : Any> Single<T>.mapSingle(mapper: EssentialMapper<T, R>): Single<R> = map(mapper)
fun <T : Any, R : Any> T.mapItem(mapper: EssentialMapper<T, R>): R = mapper.invoke(this)
