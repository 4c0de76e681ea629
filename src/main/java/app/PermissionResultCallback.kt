/*
 * When a permission request is granted, re-posts the view model's current checkedAt period with a
 * false flag so that observers of checkedResult react again; a denial does nothing.
 */
package app

import androidx.activity.result.ActivityResultCallback
import my.beeline.hub.utils.Event

class PermissionResultCallback(private val fragment: TransactionListFragment) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(isGranted: Boolean) {
        if (isGranted) {
            fragment.viewModel.apply {
                checkedResult.postValue(Event(Pair(false, checkedAt)))
            }
        }
    }
}
