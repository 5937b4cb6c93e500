// Stand-in for the Selnodex billing SDK (not served): an error with its code and message.
package com.selnodex.errors

class SelnodexError(
    val selnodexErrorCode: SelnodexErrorCode,
    val message: String,
)
