/*
 * Pairs optional gift parameters with optional gift progress; both fields are mutable and
 * nullable.
 */
package ru.ixviza.androidapp.model.api.gift

data class GiftModel(
    var params: GiftParamsModel?,
    var progress: GiftProgressModel?,
)
