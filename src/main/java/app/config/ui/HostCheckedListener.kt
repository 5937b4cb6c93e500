/*
 * Reacts to a host radio button being checked by finding the fragment's host whose id equals the
 * button id. It then sets the suffix group's checked button and enabled state before storing that
 * host on the fragment.
 */
package app.config.ui

import ru.ixviza.androidapp.model.domain.Host
import ru.ixviza.androidapp.presentation.screens.config.AppConfigurationFragment

class HostCheckedListener(private val fragment: AppConfigurationFragment) :
    android.widget.RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: android.widget.RadioGroup?, rb: Int) {
        val selectedHost: Host? = fragment.hosts.firstOrNull { host ->
            rb == host.id
        }

        // An id that matches no host leaves the suffix group and selectedHost unchanged.
        if (selectedHost != null) {
            // Production checks id 4 in the suffix group and disables suffixes; other hosts check
            // id 1 and enable them.
            if (selectedHost.isProduction) {
                fragment.binding.radioGroupRemoteConfigSuffixes.check(4)

                fragment.setSuffixesEnabled(false)
            } else {
                fragment.binding.radioGroupRemoteConfigSuffixes.check(1)

                fragment.setSuffixesEnabled(true)
            }

            fragment.selectedHost = selectedHost
        }
    }

}
