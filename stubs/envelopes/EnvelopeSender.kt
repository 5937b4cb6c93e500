// Stand-in for the crash reporter's envelope sender step (private in the served sentry): after a file was sent, it is deleted unless a retry was asked for.
package envelopes

import io.sentry.hints.Retryable
import java.io.File

class EnvelopeSender(val directory: File) {
    companion object {
        /** Deletes [file] once [retryable] says it is not to be sent again. */
        @JvmStatic
        fun process(sender: EnvelopeSender, file: File, retryable: Retryable) {
            if (!retryable.isRetry) {
                if (!file.delete()) c0.q_2.n("Envelope ${file.path} of ${sender.directory} could not be deleted")
            } else {
                c0.q_2.m("Envelope ${file.path} kept: a retry was asked for")
            }
        }
    }
}
