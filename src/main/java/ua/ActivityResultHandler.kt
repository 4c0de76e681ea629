package ua

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import my.beeline.hub.settings.ProfileFragment

/**
 * Back from a page the profile opened (the e-mail page, which closes without a result code): the
 * settings are loaded again, so a changed e-mail shows.
 */
class ActivityResultHandler(private val fragment: ProfileFragment) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        fragment.viewModel.getSettingsData()
    }
}
