/*
 * Shows identity data for a number purchase and drives the screen from three view-model LiveData
 * streams: identity data, the purchase-process start and the smart-SIM session start. PageUI
 * renders each stream on its own. It shows a spinner that cannot be dismissed while loading, an
 * error with retry on failure, or the form or a navigation on success. Confirming stores the
 * record in data and starts the purchase process, and the retries for both later steps resend that
 * stored record.
 */
package my.beeline.selfservice.ui.buynumber.userdatainfo

import my.beeline.selfservice.analytics.NumberPurchaseAnalytics
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.window.Dialog
import androidx.navigation.fragment.findNavController
import compose.createComposeView
import app.designsystem.theme.Brand
import app.designsystem.theme.Theme
import identification2.UserDataInfo
import logging.AppLogger
import my.beeline.selfservice.data.IdData
import my.beeline.selfservice.entity.Status
import my.beeline.selfservice.ui.BaseFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class UserDataInfoBuyNumberFragment : BaseFragment() {

    internal val viewModel: UserDataBuyNumberViewModel by viewModel()

    internal val numberPurchaseAnalytics: NumberPurchaseAnalytics by inject()

    /**
     * Starts as an empty IdData, so a retry that runs before any SUCCESS sends this default
     * record.
     */
    internal var data: IdData = IdData()

    /**
     * Holds the last smart-SIM result that caused deep-link navigation. It is compared by
     * reference, so a new but equal result object still navigates.
     */
    private var handledSmartSimResult: Any? = null

    /**
     * Holds the last process result that caused navigation, compared by reference in the same way.
     */
    private var handledProcessResult: Any? = null

    @Composable
    fun PageUI() {
        val userData = viewModel.idData.observeAsState()
        // The three states are independent of each other, so more than one spinner or error can
        // appear at the same time.
        val processResult = viewModel.startProcessResult().observeAsState()
        val smartSimResult = viewModel.smartSimStartProcessResult().observeAsState()
        userData.value?.let { result ->
            when (result.status) {
                Status.LOADING -> {
                    // The empty onDismissRequest keeps back presses and outside taps from closing
                    // the spinner. It goes away only when the status leaves LOADING.
                    Dialog(onDismissRequest = {}) {
                        CircularProgressIndicator()
                    }
                }

                Status.SUCCESS -> {
                    result.data?.let {
                        // Runs on every recomposition with SUCCESS data, so the retries below use
                        // the record currently shown.
                        data = it
                        UserDataInfo(
                            localizationManager = localizationManager,
                            idData = it,
                            onClick = {
                                data = it
                                numberPurchaseAnalytics.numberPurchaseDataConfirm()
                                viewModel.loginAndStartProcessToBuyNumber(it)
                            },
                            scanAgainClicked = {
                                numberPurchaseAnalytics.numberPurchaseScanRepeat()
                                findNavController().navigate(2131362572, null)
                            },
                            onBackPressedClick = {
                                goBack()
                            }
                        )
                    }
                }

                Status.ERROR -> {
                    // The retry reloads the identity data through readRegData, which feeds idData
                    // again.
                    showErrorWithRetry(getExceptionMessage(result.error), {
                        viewModel.readRegData()
                    })
                }

                else -> {}
            }
        }
        processResult.value?.let { result ->
            when (result.status) {
                Status.LOADING -> {
                    Dialog(onDismissRequest = {}) {
                        CircularProgressIndicator()
                    }
                }
                Status.SUCCESS -> {
                    // Uses the first element of the pair when it is present. When it is null, a
                    // toast is shown and the second element is used, so data (null, x) sends x and
                    // null data sends null.
                    val additionalScreen = result.data?.first ?: run {
                        showToast(getString(2132018948))
                        result.data?.second
                    }
                    // setStartProcessResult ignores null, so the SUCCESS state stays; a result
                    // already handled does not navigate again on recomposition or on return.
                    viewModel.setStartProcessResult(null)
                    if (result !== handledProcessResult) {
                        handledProcessResult = result
                        findNavController().navigate(
                            2131362858,
                            Bundle().apply { putParcelable("screenContent", additionalScreen) }
                        )
                    }
                }

                Status.ERROR -> {
                    // The retry resends the stored data field rather than the latest idData value.
                    showErrorWithRetry(getExceptionMessage(result.error), {
                        viewModel.loginAndStartProcessToBuyNumber(data)
                    })
                }

                else -> {}
            }
        }
        smartSimResult.value?.let { result ->
            when (result.status) {
                Status.LOADING -> {
                    Dialog(onDismissRequest = {}) {
                        CircularProgressIndicator()
                    }
                }

                Status.SUCCESS -> {
                    // A non-blank exception type means the server returned an error screen to show
                    if (result.data?.sdd?.exceptionType.isNullOrBlank()
                            .not()
                    ) {
                        // Pops the current top destination first, so the error screen takes its
                        // place on the back stack.
                        findNavController().popBackStack()
                        findNavController().navigate(
                            2131362381,
                            result.data?.sdd?.let {
                                Bundle().apply { putParcelable("screenContent", it) }
                            }
                        )
                    } else {
                        // With no deeplink nothing happens. Otherwise the link is parsed to a Uri
                        // and followed once per result object.
                        result.data?.deeplink?.let {
                            if (result !== handledSmartSimResult) {
                                handledSmartSimResult = result
                                findNavController().navigate(Uri.parse(it))
                            }
                        }
                    }
                }

                Status.ERROR -> {
                    AppLogger.d("Error ${result.error}")
                    // The retry restarts the smart-SIM session with the stored data.
                    showErrorWithRetry(getExceptionMessage(result.error), {
                        viewModel.startSmartSimSession(data)
                    })
                }

                else -> {}
            }
        }
    }

    /**
     * Wraps PageUI in the BEELINE brand theme. All screen state comes from the view model's
     * LiveData, and savedInstanceState is not read.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = createComposeView {
        Theme(brand = Brand.BEELINE) {
            PageUI()
        }
    }
}
