/*
 * Copies the success flag, message and next SMS attempt value from an SMS response into SmsData by
 * position, with no defaults, so the argument order must match SmsData's constructor.
 */
package ru.ixviza.androidapp.model.mappers.auth

import javax.inject.Inject
import ru.ixviza.androidapp.model.api.auth.SmsDataResponse
import ru.ixviza.androidapp.model.domain.auth.SmsData
import ru.ixviza.androidapp.model.mappers.EssentialMapper

class SmsDataResponseToModelMapper @Inject constructor() : EssentialMapper<SmsDataResponse, SmsData>() {

    override fun transform(raw: SmsDataResponse): SmsData {
        return SmsData(
            raw.success, raw.message, raw.nextSmsTry
        )
    }
}
