// Stand-in for in-app messaging's debug log (not served): writes through the library's log helper c0.q_2.
package app.debuglog

object DataModule {
    @JvmStatic
    fun log(message: String) = c0.q_2.k(message)
}
