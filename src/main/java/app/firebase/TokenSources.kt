package app.firebase

import androidx.constraintlayout.core.state.f_2
import androidx.room.i
import da.v_2

class TokenSources : PairProvider
{
    // Getters, so each read of first or second builds a fresh value.
    override val first: v_2<String>
        get() = v_2.d(i.k)

    override val second: v_2<String>
        get() = v_2.d(f_2.j)
}
