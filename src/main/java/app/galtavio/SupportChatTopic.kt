/*
 * Seven plain constants without fields; the router receives one of them per call as its chat
 * argument.
 */
package app.galtavio

/**
 * Which support chat a link opens: the general help chat, the subscription and payment chat, the
 * diagnostics chat or the bug report chat. The screens ask for them under the names of their buttons.
 */
enum class SupportChatTopic {
    GENERAL,
    SUPPORT_SERVICE,
    SUBSCRIPTION,
    TECH_SUPPORT,
    DIAGNOSTICS,
    LEARN_MORE,
    BUGS
}
