// Stand-in for in-app messaging's unfinished task (not served): the task handed back when nothing is recorded; it never completes.
package app.pending

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

class PendingTask<T> {
    val task: Task<T> = TaskCompletionSource<T>().task
}
