// Stand-in for in-app messaging's enum number helper (not served): compares the numbers of two enum cases.
package util

object IntEnums {
    @JvmStatic
    fun equal(first: Int, second: Int): Boolean = first == second
}
