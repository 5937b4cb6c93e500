/*
 * An okio AsyncTimeout that closes its socket when the deadline passes, breaking blocked reads and
 * writes, and reports the timeout as a SocketTimeoutException carrying any given cause.
 */
package app.io

import java.io.IOException
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.logging.Level
import okio.AsyncTimeout

class SocketCloseTimeout(val socket: Socket) : AsyncTimeout() {
    override fun newTimeoutException(cause: IOException?): IOException {
        val ioe: IOException = SocketTimeoutException("timeout")
        if (cause != null) {
            ioe.initCause(cause)
        }
        return ioe
    }

    override fun timedOut() {
        try {
            socket.close()
        } catch (e: Exception) {
            Logger2.log(Level.WARNING, "Failed to close timed out socket $socket", e)
        } catch (e: AssertionError) {
            // Only AssertionErrors that isAndroidGetsocknameError accepts are logged; any other
            // AssertionError propagates out of timedOut.
            if (e.isAndroidGetsocknameError) {
                Logger2.log(Level.WARNING, "Failed to close timed out socket $socket", e)
            } else {
                throw e
            }
        }
    }
}
