/*
 * Adapts two unrelated async results into one (Any?) -> Unit callback, picking the branch by kind
 * and casting target to the matching receiver. For kind 0 a Resource status drives the card
 * fragment's refresh spinner and either a reload or an error report. Any other kind turns a
 * sign-in ApiResponse into a stored token and view-model updates. A kind that does not match the
 * runtime types of result and target fails with ClassCastException.
 */
package app.ui.managecards

import app.api.ApiResponse
import app.dortedor.details.ListViewModel
import my.beeline.hub.utils.Event
import app.phone.TransferResult
import app.qrpay.DrawingCallback
import kz.fenvario.qr_pay_sdk.RestClient
import my.beeline.hub.data.models.velviVia.mfs.auth.SignInResponse
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.custom.Status
import java.util.Locale

// kind 0 handles a card list resource for the fragment; any other kind handles a sign-in response
class ResultHandler(
    val kind: Int,
    val target: Any?
) : (Any?) -> Unit {
    override operator fun invoke(result: Any?) {
        when(kind) {
            0 -> {
                result as Resource<*>
                val fragment = target as ManageCardsFragment
                when(result.status) {
                    Status.SUCCESS -> {
                        fragment.binding.swipeRefresh.isRefreshing = false
                        // A SUCCESS with null data only stops the spinner and does not reload.
                        result.data?.let {
                            fragment.viewModel.reload()
                        }
                    }
                    Status.ERROR -> {
                        fragment.binding.swipeRefresh.isRefreshing = false
                        with(fragment) {
                            val context = requireContext()
                            profile.reportThrowable(context, result.humanize(context), false)
                        }
                    }
                    Status.LOADING -> {
                        fragment.binding.swipeRefresh.isRefreshing = true
                    }
                }
            }
            else -> {
                // The generic argument is erased, so only ApiResponse itself is checked at
                // runtime.
                result as ApiResponse<SignInResponse>
                val listViewModel = target as ListViewModel
                if (result.raw.isSuccessful() && result.body != null) {
                    // The status is upper-cased before the comparison, so both "success" and
                    // "Success" take the SUCCESS branch; any other value counts as a failure.
                    when (result.body!!.status.uppercase(Locale.getDefault())) {
                        "SUCCESS" -> {
                            listViewModel.preferences.setDorteDorToken(result.body!!.token)
                            listViewModel.onSignedIn()
                            // With a receiptId, isLoading is not reset here and the receipt
                            // download is enqueued with a DrawingCallback; without one, loading
                            // ends at once.
                            listViewModel.receiptId?.let {
                                RestClient.getClientRestClient().downloadReceipt(it.toLong()).enqueue(DrawingCallback(listViewModel))
                            } ?: run {
                                listViewModel.isLoading.postValue(false)
                            }
                        }
                        else -> {
                            listViewModel.isLoading.postValue(false)
                            listViewModel.preferences.setDorteDorToken("")
                            listViewModel.errorEvent.postValue(Event(TransferResult.GENERIC_ERROR))
                        }
                    }
                } else {
                    // An unsuccessful HTTP response or a null body ends loading, overwrites the
                    // stored token and posts the same generic error as a non-SUCCESS status.
                    listViewModel.isLoading.postValue(false)
                    listViewModel.preferences.setDorteDorToken("")
                    listViewModel.errorEvent.postValue(Event(TransferResult.GENERIC_ERROR))
                }
            }
        }

    }
}
