/*
 * Maps 1-based access mode numbers to the server's access value and to a kind, using one ordered
 * list in which a mode's position fixes its number.
 */
package access

/**
 * The access modes of learning content. The server marks each subject, section, topic, video,
 * trainer and diagnostic with an access value; a mode pairs that value with what it means:
 * kind 0 closed, 1 open, 2 open only when test content is allowed, 3 open with a subscription
 * that covers the subject. Modes are numbered from 1; the last one (premium) is the one an
 * unknown access value falls back to, so unknown content needs a subscription.
 */
object AccessModeMapper {

    private class Mode(val accessValue: Int, val kind: Int)

    /**
     * Order matters: a mode's number is its list index plus one, so inserting or moving an entry
     * renumbers the modes after it.
     */
    private val modes = listOf(
        // closed content
        Mode(accessValue = 1, kind = 0),
        // free content
        Mode(accessValue = 2, kind = 1),
        // test content
        Mode(accessValue = 3, kind = 2),
        // premium content: shown, and open with a subscription (also what an unknown value gets)
        Mode(accessValue = 4, kind = 3)
    )

    /** The numbers of the first [count] modes. */
    fun getModes(count: Int): List<Int> = (1..minOf(count, modes.size)).toList()

    /** What mode number [mode] means; 0 (closed) for a number that names no mode. */
    fun getKind(mode: Int): Int = modes.getOrNull(mode - 1)?.kind ?: 0

    /** The access value that the server sends for mode number [mode], or null if there is none. */
    fun getAccessValue(mode: Int): Int? = modes.getOrNull(mode - 1)?.accessValue
}
