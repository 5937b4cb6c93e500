package app.deeplink

/**
 * Why a deep link could not be followed; the screen that started it chooses the message to show.
 */
enum class DeepLinkError {
    /** Anything else went wrong: the link, a request or the app's state. */
    INTERNAL,

    /** The link could not be followed for want of a network connection. */
    ERROR_NETWORK,

    /** The QR code was activated before. */
    QR_CODE_ACTIVATED_ALREADY,

    /** The user already has access to the QR code's subject. */
    QR_CODE_HAS_SUBJECT_ACCESS_ALREADY,

    /** The server knows no such QR code. */
    QR_CODE_NOT_FOUND
}
