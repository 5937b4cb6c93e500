/*
 * Banner link text, with secondaryText defaulting to a fixed Russian label and allowed to be null.
 */
package ru.ixviza.androidapp.model.domain.banner

data class Link(
    val enabled: Boolean,
    val text: String,
    val secondaryText: String? = "Вы записаны"
)
