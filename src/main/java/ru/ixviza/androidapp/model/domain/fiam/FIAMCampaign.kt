/*
 * Names a campaign by name and id, both nullable.
 */
package ru.ixviza.androidapp.model.domain.fiam

data class FIAMCampaign(val name: String?, val id: String?)
