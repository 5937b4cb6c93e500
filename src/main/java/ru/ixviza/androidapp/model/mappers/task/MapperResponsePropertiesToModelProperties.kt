/*
 * Maps an API Properties response to the domain ModelProperties, copying only the code field.
 */
package ru.ixviza.androidapp.model.mappers.task

import javax.inject.Inject

import ru.ixviza.androidapp.model.api.learning.test.Properties
import ru.ixviza.androidapp.model.domain.learning.test.ModelProperties
import ru.ixviza.androidapp.model.mappers.EssentialMapper

class MapperResponsePropertiesToModelProperties @Inject constructor() :
    EssentialMapper<Properties, ModelProperties>() {
    override fun transform(raw: Properties): ModelProperties {
        // A missing code becomes an empty string, so ModelProperties never gets null here.
        return ModelProperties(
            code = raw.code ?: ""
        )
    }

}
