/*
 * Enumerates the three levels of update: optional, required, or none.
 */
package ru.ixviza.androidapp.model.api.appupdate

enum class UpdateType {
    OPTIONAL,
    REQUIRED,
    NONE
}
