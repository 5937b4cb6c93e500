// Stand-in for A/B testing (not served): keeps the active experiments of one origin in memory, for the analytics stand-in.
package h6

class c_2(private val origin: String, private val analyticsAvailable: () -> Boolean) {

    private val active = LinkedHashMap<String, b_2>()

    /** The experiments active now, in the order they were set. */
    val experiments: List<b_2> @Synchronized get() = active.values.toList()

    /** Throws [a_2] when analytics, which records the experiments, is not there. */
    @Throws(a_2::class)
    fun e() {
        if (!analyticsAvailable()) throw a_2("Analytics is not available for the experiments of $origin")
    }

    /** Adds [experiments] to the active ones; an experiment set again replaces its earlier variant. */
    @Synchronized
    @Throws(a_2::class)
    fun a(experiments: List<b_2>) {
        e()
        for (experiment in experiments) active[experiment.experimentId] = experiment
    }
}
