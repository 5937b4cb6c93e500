/*
 * Holds a loader function and a map; a never writes to c.
 */
package app.tasks2

/**
 * Lists loaded by key and kept by the key's text in [c]. [a] loads the list of a key through
 * [loader] (null when there is nothing for it); app.tasks.SwitchRunnable kind 5 runs the load
 * off the caller's thread and keeps a non-null result.
 */
class r3_2(private val loader: (h0_2) -> List<y0_2>?) {

    /** The lists loaded so far, by the text of their key. */
    @JvmField
    val c: MutableMap<String, ArrayList<y0_2>> = HashMap()

    /**
     * The loader's list is copied into a new ArrayList, so changes to the result leave the
     * loader's list untouched. A null from the loader comes back as null.
     */
    fun a(key: h0_2): ArrayList<y0_2>? = loader(key)?.let { ArrayList(it) }
}
