/*
 * Groups four nullable color strings for a message's title, body text and button.
 */
package ru.ixviza.androidapp.model.domain.fiam

data class FIAMMessageColors(val buttonBackground: String?,
                             val titleColor: String?,
                             val messageColor: String?,
                             val buttonTextColor: String?)
