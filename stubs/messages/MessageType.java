// Stand-in for in-app messaging's message layouts (not served): which layout a message is shown in.
package messages;

public enum MessageType {
    UNSUPPORTED, MODAL, IMAGE_ONLY, BANNER, CARD
}
