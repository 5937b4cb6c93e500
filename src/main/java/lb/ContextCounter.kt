package lb

import app.coroutines.Job
import kotlin.coroutines.CoroutineContext

/**
 * Counts the elements of an emission context that match the collecting context and checks that
 * the emission comes from the collecting coroutine.
 */
class ContextCounter(val tracker: u_2<*>) : (Int, CoroutineContext.Element) -> Int {
    override fun invoke(result: Int, element: CoroutineContext.Element): Int {
        val key = element.key
        val collectElement = tracker.b[key]
        if (key !== Job) {
            // Any element other than the job must be the same instance as in the collecting
            // context. A mismatch returns Int.MIN_VALUE, pushing the count negative so it cannot
            // equal a real element count.
            return if (element !== collectElement) Int.MIN_VALUE else result + 1
        }
        val collectJob = collectElement as Job?
        // Walk up through scoped coroutines to the job that actually emits
        var topLevelJob: Job? = element as Job
        // Stops at the collecting job, at a null parent, or at the first job that is not an
        // mb.v_2.
        while (topLevelJob != null && topLevelJob !== collectJob && topLevelJob is mb.v_2<*>) {
            topLevelJob = (topLevelJob as mb.v_2<*>).F()?.parent
        }
        check(topLevelJob === collectJob) {
            "Flow invariant is violated:\n" +
                    "\t\tEmission from another coroutine is detected.\n" +
                    "\t\tChild of $topLevelJob, expected child of $collectJob.\n" +
                    "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                    "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
        }
        // A null collecting job adds nothing.
        return if (collectJob === null) result else result + 1
    }
}
