/*
 * Holds a button label and an enabled flag, false by default.
 */
package ru.ixviza.androidapp.model.domain.fiam

data class FIAMButtonModel(val text: String,
                           val enabled: Boolean = false) {

    companion object {
        const val OK = "\u041e\u043a"
    }

}
