package connectivity

import java.io.IOException

/**
 * Thrown instead of making a call while the device is offline.
 */
class ConnectionLostException : IOException()
