/*
 * Writes the topic and subject into an argument bundle under the "TOPIC" and "SUBJECT" keys.
 */
package theory.view

import android.os.Bundle
import ru.ixviza.androidapp.model.domain.learning.Subject
import ru.ixviza.androidapp.model.domain.learning.Topic

class TopicSubjectArgumentsLambda(
    private val topic: Topic,
    private val subject: Subject,
) : (Bundle) -> Unit {
    /**
     * Values already stored under these keys are replaced.
     */
    override fun invoke(withArguments: Bundle) {
        withArguments.putParcelable("TOPIC", topic)
        withArguments.putParcelable("SUBJECT", subject)
    }
}
