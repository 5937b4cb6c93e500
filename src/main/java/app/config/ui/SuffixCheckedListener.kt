/*
 * Maps the checked suffix radio button to the fragment's suffix with the same id, enables the
 * custom text field only for a custom suffix, and records that suffix as selected.
 */
package app.config.ui

import ru.ixviza.androidapp.model.domain.remoteconfig.RemoteConfigSuffix
import ru.ixviza.androidapp.presentation.screens.config.AppConfigurationFragment

class SuffixCheckedListener(private val fragment: AppConfigurationFragment) :
    android.widget.RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: android.widget.RadioGroup?, rb: Int) {
        val selectedSuffix: RemoteConfigSuffix? = fragment.remoteConfigSuffixes.firstOrNull { suffix ->
            rb == suffix.id
        }

        if (selectedSuffix != null) {
            fragment.binding.editTextCustomSuffix.isEnabled = selectedSuffix.isCustom

            if (selectedSuffix.isCustom) {
                // The trimmed text is copied only when the button is checked, and it is written
                // onto the shared suffix object.
                selectedSuffix.suffix = fragment.binding.editTextCustomSuffix.text.toString().trim()
            }

            fragment.selectedSuffix = selectedSuffix
        }
    }

}
