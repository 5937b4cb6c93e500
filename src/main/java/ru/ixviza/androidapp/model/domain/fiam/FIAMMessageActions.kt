/*
 * Holds the message's action URL, which is null unless given.
 */
package ru.ixviza.androidapp.model.domain.fiam

data class FIAMMessageActions(val url: String? = null)
