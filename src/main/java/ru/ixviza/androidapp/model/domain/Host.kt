/*
 * Holds a host entry: numeric id, URL and a production flag.
 */
package ru.ixviza.androidapp.model.domain

data class Host(
    val id: Int,
    val url: String,
    val isProduction: Boolean,
)
