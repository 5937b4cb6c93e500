/*
 * Declares only the nested Snapshot type, whose content returns a List of String.
 */
package app.tasks2

/** A text source that is read through snapshots of its content. */
interface TextSource {

    /** The content as it stood when the snapshot was taken. */
    interface Snapshot {
        fun content(): List<String>
    }
}
