/*
 * Acts as a Bundle initializer that writes the task index, test and subject under fixed keys;
 * TestContainerFragment reads "TEST" and "SUBJECT" under those names.
 */
package app.test.tasks

import android.os.Bundle
import ru.ixviza.androidapp.model.domain.learning.Subject
import ru.ixviza.androidapp.model.domain.learning.test.TestModel

class TestTaskArgs(
    private val taskIndex: Int,
    private val test: TestModel,
    private val subject: Subject,
) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        with(bundle) {
            putInt("TASK_INDEX", taskIndex)
            putParcelable("TEST", test)
            putParcelable("SUBJECT", subject)
        }
    }
}
