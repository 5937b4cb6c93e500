/*
 * Holds the base name from which the popup's remote config key is built.
 */
package app.learning2

/**
 * Remote config keys of the additional purchase popup; the key read is this name, "_", and the
 * remote config suffix.
 */
object AdditionalPurchaseConfigKeys {
    const val ADDITIONAL_PURCHASE_POPUP = "additional_purchase_popup"
}
