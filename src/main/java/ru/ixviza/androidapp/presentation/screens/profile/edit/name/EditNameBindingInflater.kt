/*
 * Inflates the name-editing layout, attaches it to the parent only when asked, and returns the
 * view binding for it.
 */
package ru.ixviza.androidapp.presentation.screens.profile.edit.name

import android.view.LayoutInflater
import android.view.ViewGroup
import kotlin.jvm.functions.Function3
import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.databinding.FragmentProfileNameEditBinding

object EditNameBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentProfileNameEditBinding> {
	override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentProfileNameEditBinding {
		// Passing the parent but false lets the parent supply layout params; a null parent simply
		// skips attaching.
		val view = inflater.inflate(R.layout.fragment_profile_name_edit, parent, false)
		if (attachToParent) {
			parent?.addView(view)
		}
		// bind() throws if a required child view is missing
		return FragmentProfileNameEditBinding.bind(view)
	}
}
