package tasklist.ui

import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.application.App
import ru.ixviza.androidapp.model.domain.learning.test.ShortTaskInfo
import ui.recycler.BaseListAdapter

/**
 * Base list adapter for tasks that formats task titles.
 */
abstract class TaskTitleFormatter :
        BaseListAdapter<ShortTaskInfo, BaseListAdapter.BaseViewHolder<ShortTaskInfo>>() {
    var hasFormulas = false

    var onTaskSelected: ((position: Int, task: ShortTaskInfo) -> Unit)? = null

    /**
     * Formats html title to plain text
     */
    fun formatTitle(rawTitle: String): String {
        // Spans are replaced before the generic tag strip. Stripping tags first would keep the
        // span's inner content instead of the placeholder. Truncation comes last, so inserted
        // spaces count toward the 256 characters.
        return rawTitle
                .replace(spanPattern, App.instance.getString(R.string.placeholder_math_expression))
                .replace(tagPattern, "")
                .separateFormulas()
                // titles are limited to 256 characters
                .take(256)
    }

    /**
     * Inserts spaces around formula placeholders where they touch the neighbouring text.
     */
    private fun String.separateFormulas(): String {
        val formulaRegex = Regex(App.instance.getString(R.string.regex_formula_placeholder))
        // Non-breaking spaces become plain spaces, so the neighbour checks treat them as
        // separators.
        val text = replace('\u00a0', ' ')
        val builder = StringBuilder(text)
        val indexes = ArrayList<Int>()
        formulaRegex.findAll(text).forEach { result ->
            if (result.range.last != text.lastIndex) {
                // No space is added before punctuation or an existing space.
                if (text[result.range.last + 1] !in ".:,;?! ") {
                    indexes.add(result.range.last + 1)
                }
            }
            if (result.range.first != 0 && text[result.range.first - 1] != ' ') {
                indexes.add(result.range.first)
            }
        }
        return indexes.run {
            // Indexes are collected per match as "after" then "before", so they must be ascending
            // for the shift. For a match at 1..3, indexes 4 and 1 sort to 1 and 4, and the inserts
            // land at 1 and then 5.
            sort()
            // each inserted space shifts the following positions by one
            var shift = 0
            forEach { index ->
                builder.insert(index + shift, " ")
                shift++
            }
            builder.toString()
        }
    }

    private companion object {
        val spanPattern = Regex("<span\\s?(.*?)>(.*?)</span>")
        val tagPattern = Regex("<.*?>")
    }
}
