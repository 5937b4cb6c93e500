/*
 * Converts an optional color string into a packed ARGB int, returning the given default on null,
 * empty or unparseable input. parseColorResource first resolves that default from a color
 * resource, then passes it to parseColor.
 */
@file:JvmName("ColorParser")

package app.inject

import android.content.res.Resources
import android.graphics.Color
import androidx.annotation.ColorRes
import androidx.core.content.res.ResourcesCompat
import app.logging.AppLog

fun parseColor(colorString: String?, defaultColor: Int): Int {
	if (colorString.isNullOrEmpty()) {
		AppLog.rootTree.debug("The parsing color res i empty")
		return defaultColor
	}

	// A missing leading hash is added, so "FF0000" becomes "#FF0000" before parsing.
	val validColorString = if (!colorString.startsWith("#")) "#$colorString" else colorString

	return try {
		Color.parseColor(validColorString)
	} catch (e: IllegalArgumentException) {
		AppLog.rootTree.debug("Failed to parse color $colorString")
		AppLog.rootTree.error(e)
		defaultColor
	}
}

fun parseColorResource(colorString: String?, @ColorRes colorRes: Int, resources: Resources): Int {
	val defaultColor = ResourcesCompat.getColor(resources, colorRes, null)
	return parseColor(colorString, defaultColor)
}
