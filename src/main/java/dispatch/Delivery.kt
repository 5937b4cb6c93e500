/*
 * A Delivery hands a Payload, whose data may be null, to a Recipient's receive.
 */
package dispatch

/** What is handed over: any data. */
class Payload(val data: Any?)

/** Receives a payload. */
fun interface Recipient {
    fun receive(payload: Payload)
}

/** Hands its payload to a recipient. */
fun interface Delivery {
    fun deliver(recipient: Recipient)
}
