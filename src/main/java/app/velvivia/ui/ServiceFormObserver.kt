/*
 * Routes a LiveData value by kind. Kind 0 passes a ServiceFormData event to
 * PaymentRepeatFragment.goToConfirmPage. Any other kind hands a Result to
 * CSAUserDataInfoFragment.handleLoadingResult, with the fragment cast to that type.
 */
package app.velvivia.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import my.beeline.hub.utils.Event
import my.beeline.hub.data.models.beeline_pay.mfs.ServiceFormData
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.ui.changesim.authorized.userdatainfo.CSAUserDataInfoFragment

class ServiceFormObserver(
    private val kind: Int,
    private val fragment: Fragment
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
       when (kind) {
            0 -> (fragment as PaymentRepeatFragment).goToConfirmPage(value as Event<ServiceFormData>)
            else -> CSAUserDataInfoFragment.handleLoadingResult(fragment as CSAUserDataInfoFragment, value as Result<*>)
       }
    }
}
