/*
 * When the permission is granted, stores a MultiActionFunction built from 0 and the fragment as
 * the view model's pending action; a denial does nothing.
 */
package app.callbacks3

import androidx.activity.result.ActivityResultCallback

class PermissionCallback(private val fragment: DetailsFragment) :
    ActivityResultCallback<Boolean> {

    override fun onActivityResult(isGranted: Boolean) {
        if (isGranted) {
            fragment.servicesViewModel.pendingAction = MultiActionFunction(
                0,
                fragment
            )
        }
    }
}
