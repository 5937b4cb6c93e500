// Stand-in for the data transport library's event store interface (not served): the store of events waiting for upload.
package store

interface EventStore {
    /** Removes the events that are too old to send; returns how many were removed. */
    fun cleanUp(): Int
}
