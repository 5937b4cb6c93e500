/*
 * Adds the mandatory update fragment, tagged with its class name, unless that tag is already
 * present; the transaction commits either way.
 */
package app.update

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import ru.ixviza.androidapp.model.api.appupdate.AppUpdateConfig

class AppUpdateDialogLauncher(
) : AppUpdateResultDialogShower {
    override fun showUpdateDialogForResult(activity: FragmentActivity, requestCode: Int, appUpdateConfig: AppUpdateConfig) {

        activity.supportFragmentManager.beginTransaction().apply {
            //Что бы даилоги не наслаивались друг с другом
            if (activity.supportFragmentManager.findFragmentByTag(AppUpdateDialogFragment::class.java.name) == null) {
                // requestCode serves as the container id here; the config is stored under the
                // fragment's argument key.
                add(requestCode, AppUpdateDialogFragment().apply {
                    arguments = Bundle().apply { putParcelable("APP_UPDATE_CONFIG", appUpdateConfig) }
                }, AppUpdateDialogFragment::class.java.name)
            }
        }.commit()
    }
}
