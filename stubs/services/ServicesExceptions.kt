// Stand-in for Play services' availability errors (not served): services missing, or missing but repairable.
package services

/**
 * Play services' own repairable exception also carries a repair Intent, while this stub's
 * repairable exception takes only a code and a message.
 */
class ServicesNotAvailableException(val errorCode: Int) : Exception("Play services not available: $errorCode")

class ServicesRepairableException(val connectionStatusCode: Int, message: String) : Exception(message)
