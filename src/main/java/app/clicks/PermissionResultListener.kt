/*
 * On a granted permission result, posts a new Event to the fragment view-model's resultLiveData;
 * denial does nothing.
 */
package app.clicks

import androidx.activity.result.ActivityResultCallback
import my.beeline.hub.utils.Event

class PermissionResultListener(private val fragment: ServicePayFragment) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(isGranted: Boolean) {
        if (isGranted) {
            fragment.viewModel.resultLiveData.postValue(Event(Unit))
        }
    }
}
