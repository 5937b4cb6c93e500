/*
 * Writes the topic UUID and the subject into a given Bundle under the keys TOPIC_UUID and SUBJECT.
 */
package app.test.view

import android.os.Bundle
import ru.ixviza.androidapp.model.domain.learning.Subject

class TopicArgumentsBundler(
    private val topicUuid: String,
    private val subject: Subject,
) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.apply {
            putString("TOPIC_UUID", topicUuid)
            putParcelable("SUBJECT", subject)
        }
    }
}
