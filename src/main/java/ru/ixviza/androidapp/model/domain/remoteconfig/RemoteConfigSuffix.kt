/*
 * Describes a remote config suffix, and only its suffix can be reassigned after construction.
 */
package ru.ixviza.androidapp.model.domain.remoteconfig

data class RemoteConfigSuffix(
    val id: Int,
    val name: String,
    var suffix: String,
    val isProduction: Boolean,
    val isCustom: Boolean
)
