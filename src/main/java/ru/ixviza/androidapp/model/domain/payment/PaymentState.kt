/*
 * Lists payment states, each tied to a fixed integer code from 0 to 3.
 */
package ru.ixviza.androidapp.model.domain.payment

enum class PaymentState(
    val code: Int
) {
    PAYMENT_PENDING(0),
    PAYMENT_RECEIVED(1),
    FREE_TRIAL(2),
    PENDING_DEFFERED(3)
}
