/*
 * Fills a Bundle with a task index, a test model and a subject. As a function object, it can be
 * passed wherever a (Bundle) -> Unit is expected.
 */
package app.diagnostic2

import android.os.Bundle
import ru.ixviza.androidapp.model.domain.learning.Subject
import ru.ixviza.androidapp.model.domain.learning.test.TestModel

class TaskArguments(
        private val taskIndex: Int,
        private val test: TestModel,
        private val subject: Subject
) : (Bundle) -> Unit {

    override fun invoke(args: Bundle) {
        args.putInt("TASK_INDEX", taskIndex)
        args.putParcelable("TEST", test)
        args.putParcelable("SUBJECT", subject)
    }
}
