/*
 * String helpers for adding a hash prefix, parsing UTC timestamps, choosing plural forms,
 * normalizing number text, and building HTML or underlined spans.
 */
package app.util2

import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan

import androidx.core.text.HtmlCompat

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Throws StringIndexOutOfBoundsException on an empty string, since substring(0, 1) needs one
 * character.
 */
fun String.prefixHash(): String = if (substring(0, 1) == "#") {
    this
} else {
    "#$this"
}

@Suppress("DEPRECATION")
fun String?.parseUtcDate(): Date? {
    if (this == null) return null
    // The pattern requires milliseconds and a literal Z; any parse failure returns null rather
    // than throwing.
    return try {
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
            .apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }
            .parse(this)
    } catch (e: Exception) {
        null
    }
}

/**
 * Three forms: [singular, several, many]
 * Cases:
 * [1, 21, 31...] -> singular
 * [2..4, 22...24] -> several
 * [0, 5..20, 25..30, 35..40...] -> many
 * [11..19, 111..119, 1111..1119] -> many
 *
 * @param i Int
 * @return the matching form, or null if the array is empty
 */
fun Array<String>.pluralForm(i: Int): String? = if (isEmpty()) null else (when (i) {
    in 11..19, in 111..119, in 1111..1119 -> 0
    else -> i % 10
}).let {
    // For i = 23, 23 % 10 = 3 selects get(1). For i = 112, which falls in 111..119, the index
    // becomes 0 and selects get(2). A non-empty array shorter than three throws for the missing
    // index.
    when (it) {
        1 -> get(0)
        in 2..4 -> get(1)
        else -> get(2)
    }
}

/**
 * Lets decimal commas parse as dots and folds ё into е for matching.
 */
fun String.normalizeNumberText(): String = replace('\u002C'/*,*/, '\u002E'/*.*/)
        .replace('\u0451'/*ё*/, '\u0435'/*е*/)

fun String.toSpannedHtml(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_OPTION_USE_CSS_COLORS)

fun String.underline(): SpannableString = SpannableString(this).apply {
    setSpan(UnderlineSpan(), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}
