/*
 * Contract for types that expose a nullable integer access value.
 */
package ru.ixviza.androidapp.model.domain.learning

interface DataWithAccess {
    val access: Int?
}
