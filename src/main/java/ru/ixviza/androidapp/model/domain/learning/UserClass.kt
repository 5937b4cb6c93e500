/*
 * A serializable learning class record with its subject count and an access level that may be
 * null.
 */
package ru.ixviza.androidapp.model.domain.learning

import kotlinx.serialization.Serializable

@Serializable
data class UserClass(
    val id : Int,
    val uuid : String,
    val name : String,
    val description: String,
    val number: String,
    val shortName: String,
    val subjectCount : Int,

    val accessName : String,
    val access : Int?
)
