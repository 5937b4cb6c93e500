/*
 * Provides two string Singles, created from i.k and f_2.j, each run again per subscription.
 */
package app.firebase

import androidx.constraintlayout.core.state.f_2
import androidx.room.i
import io.reactivex.Single

class TokenSources : PairProvider
{
    override fun getFirst(): Single<String> = Single.create(i.k)

    override fun getSecond(): Single<String> = Single.create(f_2.j)
}
