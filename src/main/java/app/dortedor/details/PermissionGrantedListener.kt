/*
 * Passes a permission request result to the fragment's view model, acting only when the permission
 * was granted.
 */
package app.dortedor.details

import androidx.activity.result.ActivityResultCallback

class PermissionGrantedListener(
    private val owner: DorteDorHistoryDetailsFragment
) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(isGranted: Boolean) {
        if (isGranted) owner.viewModel.onPermissionGranted()
    }
}
