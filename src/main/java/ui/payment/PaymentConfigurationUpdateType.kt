/*
 * Two update kinds; an exhaustive when over this enum needs a branch for each constant.
 */
package ui.payment

/**
 * Which choice of the subscription builder changed the configuration that the steps are told
 * about: the period (the package list is rebuilt for it) or the subject package.
 */
enum class PaymentConfigurationUpdateType {
    PERIOD,
    SUBJECT_PACKAGE,
}
