// Stand-in for the older coroutines channel internals that AppUtils builds (coroutines 1.7 has none of them): what a full buffer does.
package channels;

public enum BufferOverflow {
    SUSPEND, DROP_OLDEST, DROP_LATEST
}
