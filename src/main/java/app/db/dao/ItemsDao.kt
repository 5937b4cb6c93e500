/*
 * A DAO contract whose star-projected list accepts elements of any type.
 */
package app.db.dao

import io.reactivex.Completable

/** A DAO that stores a whole list at once (MultiCallback apply 3). */
interface ItemsDao {
    fun insertAll(items: List<*>): Completable
}
