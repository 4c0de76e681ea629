/*
 * One generic observer whose kind picks both the fragment type and the handling. Kind 0 resets
 * TransferFragment's hint. Kind 1 forwards price plan results. Kind 2 maps payment Resource status
 * onto CustomServiceConfirmFragment's view model. Any other kind feeds biometric results to a
 * ConfirmSheet. The fragment passed in must match the kind, or the casts fail at the first change.
 */
package app.transfer.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import my.beeline.hub.R
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.custom.Status
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.ui.buynumber.priceplan.ready.PricePlanDetailsBaseFragment
import my.beeline.hub.utils.Event
import biometric.BiometricAuth
import biometric.ConfirmSheet
import biometric.SheetViewModel
import confirm.CustomServiceConfirmFragment

class ResultObserver2<T>(private val kind: Int, private val fragment: Fragment) : Observer<T> {
    override fun onChanged(value: T) {
        when (kind) {
            // Reading getContentIfNotHandled() marks the event consumed, so the hint is reset only once
            // per event even if the observer is attached again.
            0 -> if ((value as Event<String?>).getContentIfNotHandled() != null) {
                (fragment as TransferFragment).binding.hintText.text = fragment.getString(R.string.hint_default)
            }
            // The Result is passed through unchanged; the fragment decides how to show it.
            1 -> (fragment as PricePlanDetailsBaseFragment).onPricePlanDataChanged(value as Result<*>)
            2 -> when ((value as Resource<*>).status) {
                Status.ERROR -> {
                    (fragment as CustomServiceConfirmFragment).viewModel.onPaymentFailed()
                    // handleError runs only when the failed resource carries an exception;
                    // onPaymentFailed runs either way.
                    value.exception?.let { fragment.viewModel.handleError(it) }
                }
                // Status, date and transaction id are written into the shared paymentResult object
                // before it is posted. Observers of paymentCompleted therefore receive the
                // filled-in result.
                Status.SUCCESS -> {
                    (fragment as CustomServiceConfirmFragment).viewModel.onPaymentSucceeded()
                    (fragment as CustomServiceConfirmFragment).viewModel.paymentResult().status = true
                    fragment.viewModel.paymentResult().date = fragment.viewModel.currentDate()
                    val id = fragment.viewModel.transactionNumber.toString()
                    fragment.viewModel.paymentResult().transactionId = id
                    // postValue delivers on the main thread later, wrapped in Event so it can be
                    // consumed once.
                    fragment.viewModel.paymentCompleted.postValue(Event(fragment.viewModel.paymentResult()))
                }
                Status.LOADING -> (fragment as CustomServiceConfirmFragment).viewModel.onPaymentLoading()
            }
            else -> (fragment as ConfirmSheet).apply {
                val biometricResult = value as BiometricAuth.AuthenticationResult?
                if (biometricResult != null) {
                    onAuthenticated(biometricResult)
                    // The result live data is created lazily before it is reset
                    if (sheetViewModel.result == null) {
                        sheetViewModel.result = MutableLiveData()
                    }
                    SheetViewModel.updateValue(sheetViewModel.result, null)
                }
            }
        }
    }
}
