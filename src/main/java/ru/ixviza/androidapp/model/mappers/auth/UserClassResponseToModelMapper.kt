/*
 * Maps a class response from the API into the learning UserClass model, giving each missing field
 * a neutral default so most model fields are never null.
 */
package ru.ixviza.androidapp.model.mappers.auth

import javax.inject.Inject
import ru.ixviza.androidapp.model.api.userclass.UserClassResponse
import ru.ixviza.androidapp.model.domain.learning.UserClass
import ru.ixviza.androidapp.model.mappers.EssentialMapper

class UserClassResponseToModelMapper @Inject constructor()
    : EssentialMapper<UserClassResponse, UserClass>() {

    override fun transform(raw: UserClassResponse): UserClass {
        // Absent numeric fields (id, subjectCount) become 0 and absent text fields become an empty
        // string; access alone is passed through unchanged, with no default.
        return UserClass(
            id = raw.id ?: 0,
            uuid = raw.uuid ?: "",
            name = raw.name ?: "",
            description = raw.description ?: "",
            number = raw.number ?: "",
            shortName = raw.shortName ?: "",
            subjectCount = raw.subjectCount ?: 0,
            accessName = raw.accessName ?: "",
            access = raw.access
        )
    }
}
