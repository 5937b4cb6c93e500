/*
 * Builds a final screen name from a template by replacing {key} markers with placeholder values,
 * first mapping any value listed in subjectNames to its short code.
 */
package app.analytics

import java.util.HashMap

class ScreenNameResolver {

    var subjectNames = hashMapOf(
            Pair("Математика", "math"),
            Pair("Обществознание", "social"),
            Pair("Физика", "physics"),
            Pair("Русский язык", "russian"),
            Pair("Биология", "biology"),
            Pair("Английский язык", "english"),
            Pair("Литература", "literature"),
            Pair("Химия", "chemistry"),
            Pair("Информатика", "cs"),
            Pair("История", "history")
    )

    fun fillPlaceholders(
        screenName: String,
        placeholders: HashMap<String, String>?
    ): String {
        // A null map returns the template unchanged.
        if (placeholders == null) return screenName
        var result = screenName
        for (key in placeholders.keys) {
            var substitution = placeholders[key].toString()
            if (subjectNames.containsKey(substitution)) {
                substitution = subjectNames.getValue(substitution)
            }
            // Every occurrence of the marker is replaced and markers with no key stay as written,
            // so "topic_{subject}_{id}" with only subject set to "Химия" becomes
            // "topic_chemistry_{id}".
            result = result.replace("{$key}", substitution)
        }
        return result
    }

}
