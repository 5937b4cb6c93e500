// Stand-in for a library's deferred read (scrambled y5.a_2, not served): a value read when asked, which may fail with an IOException.
package y5

import java.io.IOException

fun interface a_2 {
    @Throws(IOException::class)
    fun f(): Any?
}
