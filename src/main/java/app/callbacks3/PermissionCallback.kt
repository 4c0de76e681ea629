package app.callbacks3

import activityresult.ResultCallback

class PermissionCallback(private val fragment: DetailsFragment) :
    ResultCallback<Boolean> {

    /**
     * A denial leaves any existing pending action untouched.
     */
    override fun onResult(isGranted: Boolean) {
        if (isGranted) {
            fragment.servicesViewModel.pendingAction = MultiActionFunction(
                0,
                fragment
            )
        }
    }
}
