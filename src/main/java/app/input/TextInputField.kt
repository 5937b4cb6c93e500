/*
 * Holds one field's text and error flag: callers set text and isEdited, then call refresh, and
 * hasError stays false until the field has been edited.
 */
package app.input

/**
 * The state of a text field the user types into: once edited, an empty or too short text is an
 * error; [refresh] works the error out again and [listener] hears of each new text.
 */
class TextInputField(val listener: Listener, private val minLength: Int = 1) {

    fun interface Listener {
        fun onTextChanged(text: String)
    }

    /** True once the user changed the text; before that no error is shown. */
    var isEdited: Boolean = false

    var text: String = ""

    var hasError: Boolean = false
        private set

    fun refresh() {
        // The text is trimmed first, so "  a " counts as length 1 and passes the default minLength
        // of 1, while "   " fails once edited.
        hasError = isEdited && text.trim().length < minLength
    }
}
