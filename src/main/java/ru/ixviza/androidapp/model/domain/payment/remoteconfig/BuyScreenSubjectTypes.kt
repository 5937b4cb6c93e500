package ru.ixviza.androidapp.model.domain.payment.remoteconfig

import ru.ixviza.androidapp.model.domain.learning.UserClass

/**
 * The subject types sold to [userClass]: those of the class's paywall params, or of the default
 * params when the class has none (the rule the periods screen uses too).
 */
fun BuyScreenSubjectParamsConfig.getSubjectTypes(userClass: UserClass): List<SubjectTypeModel> =
    (paywalls.find { it.classId == userClass.uuid } ?: paywalls.firstOrNull { it.isDefault == true })
        ?.subjectTypes
        .orEmpty()
