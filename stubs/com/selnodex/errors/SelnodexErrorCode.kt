// Stand-in for the Selnodex billing SDK (not served): the error codes its calls report.
package com.selnodex.errors

enum class SelnodexErrorCode {
    NOT_ACTIVATED,
    BILLING_UNAVAILABLE,
    PAYWALL_NOT_FOUND,
    PRODUCT_NOT_FOUND,
}
