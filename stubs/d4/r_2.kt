// Stand-in for a library's result (scrambled d4.r_2, not served): a value, or the error that replaced it.
package d4

class r_2(@JvmField val value: Any?, @JvmField val error: Exception?) {
    val isSuccessful: Boolean get() = error == null
}
