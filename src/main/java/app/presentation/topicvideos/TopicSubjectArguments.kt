/*
 * Writes a topic and its subject into a Bundle, for example fragment arguments.
 */
package app.presentation.topicvideos

import android.os.Bundle
import ru.ixviza.androidapp.model.domain.learning.Subject
import ru.ixviza.androidapp.model.domain.learning.Topic

internal class TopicSubjectArguments(
	private val topic: Topic,
	private val subject: Subject,
) : (Bundle) -> Unit {

	override fun invoke(bundle: Bundle) {
		// Readers must use the same "TOPIC" and "SUBJECT" keys.
		bundle.putParcelable("TOPIC", topic)
		bundle.putParcelable("SUBJECT", subject)
	}
}
