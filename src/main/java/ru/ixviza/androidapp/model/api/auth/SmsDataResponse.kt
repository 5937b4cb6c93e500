/*
 * All three fields are non-null, and nextSmsTry stays an unparsed string.
 */
package ru.ixviza.androidapp.model.api.auth

data class SmsDataResponse (val success: Boolean,
                            val message: String,
                            val nextSmsTry: String)
