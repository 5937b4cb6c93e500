/*
 * Every observeText call returns the same RelayStream, created once with the holder.
 */
package app.onboarding2

import db.RelayStream
import db.StringStream

class StringStreamHolder : TextSource {

    private val subject: RelayStream<String> = RelayStream.create()

    override fun observeText(): StringStream<String> {
        return subject
    }
}
