package ru.ixviza.androidapp.model.domain.fiam

object FIAMAnalyticsParams {

    /** Название кампании */
    const val CAMPAIGN = "campaign_name"

    /** Заголовок сообщения FIAM */
    const val MESSAGE_TITLE = "message_title"

    /** Ссылка из сообщения FIAM. */
    const val MESSAGE_LINK = "message_link"

    /** В качестве значения [MESSAGE_LINK] используется строка. */
    const val LINK_DISABLED = "disabled"

    /**
     * Upper limit on the length of any analytics parameter value defined here.
     */
    const val MAX_PARAM_VALUE_LENGTH = 100

}
