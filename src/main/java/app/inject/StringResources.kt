/*
 * Injectable wrapper that reads plain strings, formatted strings and string arrays from the
 * injected Context's resources, so callers look up text without holding a Context.
 */
package app.inject

import android.content.Context
import androidx.annotation.ArrayRes
import androidx.annotation.StringRes
import javax.inject.Inject

class StringResources @Inject constructor(private val context: Context) {
	fun getString(@StringRes resId: Int): String = context.getString(resId)

	fun getFormattedString(@StringRes resId: Int, vararg formatArgs: Any): String = context.getString(resId, *formatArgs)

	fun getStringArray(@ArrayRes resId: Int): Array<String> = context.resources.getStringArray(resId)
}
