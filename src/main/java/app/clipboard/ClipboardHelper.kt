/*
 * Copies reported text into the system clipboard as a plain-text clip under the given label,
 * replacing the current primary clip.
 */
package app.clipboard

import android.content.ClipData
import android.content.ClipboardManager

class ClipboardHelper(
        val clipboardManager: ClipboardManager
) : ErrorReporter
{
    override fun report(text: String, label: String)
    {
        val clip = ClipData.newPlainText(label, text)
        clipboardManager.setPrimaryClip(clip)
    }
}
