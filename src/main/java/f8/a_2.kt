/*
 * The map is copied on construction, so later changes to the caller's map are not seen; getAll
 * returns that copy.
 */
package f8

/**
 * The remote config values the app runs with: each key's value is a string (JSON configs are JSON
 * text). A key that is not set reads as "", as remote config does.
 */
class a_2(values: Map<String, String>) {

    /**
     * LinkedHashMap keeps the caller's key order.
     */
    private val values: Map<String, String> = LinkedHashMap(values)

    /** The value of [key], or "" when it is not set. */
    fun getString(key: String): String = values[key] ?: ""

    /** Every key with its value. */
    fun getAll(): Map<String, String> = values
}
