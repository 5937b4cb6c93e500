// Stand-in for in-app messaging's protocol messages and marshallers (not served): plain copyable messages, edited through builders that copy on the first write after a build.
package protoutils

/** A message that a builder can copy before it is edited. */
abstract class ProtoMessage<M : ProtoMessage<M>> {
    abstract fun copy(): M
}

/** Edits [message]; prepareWrite copies a message already handed out by build. */
open class ProtoBuilder<M : ProtoMessage<M>>(message: M) {
    var message: M = message
        private set
    private var built = false

    fun prepareWrite() {
        if (built) {
            message = message.copy()
            built = false
        }
    }

    fun build(): M {
        built = true
        return message
    }
}

object ProtoMarshallers {
    /** Turns messages of the type of [defaultInstance] into copies, as sending them over a channel would. */
    class MessageMarshaller<M : ProtoMessage<M>>(val defaultInstance: M) {
        /**
         * Copies the message; gRPC's Marshaller instead parses an InputStream and streams messages
         * out.
         */
        fun parse(message: M): M = message.copy()
    }
}
