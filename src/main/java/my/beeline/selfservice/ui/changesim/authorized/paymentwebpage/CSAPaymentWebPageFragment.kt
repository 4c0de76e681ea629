/*
 * Shows the payment web page for the authorized SIM-change flow on top of a shared base fragment.
 * On view creation it asks the view model for the page URL and then subscribes to three streams:
 * the page-URL result, which loads the web view or offers a retry, a LiveData payment status and a
 * flow-based payment status. When the page reports the payment finished or declined, the loaded
 * customer reference goes back to the view model to watch the status. A final status pops this
 * screen and opens a message or success screen.
 */
package my.beeline.selfservice.ui.changesim.authorized.paymentwebpage

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import my.beeline.hub.feature.partners.impl.webview.navController
import my.beeline.selfservice.R
import my.beeline.selfservice.entity.PaymentWebPageURL
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.entity.Status
import my.beeline.selfservice.hasAnyContent
import my.beeline.selfservice.toMessageScreen
import my.beeline.selfservice.ui.buynumber.paymentwebpage.BasePaymentWebPageFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class CSAPaymentWebPageFragment : BasePaymentWebPageFragment() {


    private val viewModel by viewModel<CSAPaymentViewModel>()
    private fun observeViewModel() {
        // Collection is suspended while the view is below STARTED, so navigation only runs while
        // the fragment is visible.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.paymentStatusResultV2.collect {
                when (it.status) {
                    Status.SUCCESS -> {
                        // A SUCCESS with null data is ignored, and the loader stays as it was.
                        it.data?.let { screensDto ->
                            binding.loader.visibility = View.GONE
                            // The payment page is popped first, so going back from the result
                            // screen skips it.
                            navController().popBackStack()
                            // A screen with content is turned into a message screen; otherwise the
                            // dto itself is passed to the success screen under the same key.
                            if (screensDto.hasAnyContent()) {
                                navController().navigate(
                                    R.id.changeSimMessageFragment,
                                    Bundle().apply { putParcelable("screenContent", screensDto.toMessageScreen()) }
                                )
                            } else {
                                navController().navigate(
                                    R.id.changeSimProcessingSuccessScreen, args = Bundle().apply {
                                        putParcelable("screenContent", screensDto)
                                    }
                                )
                            }
                        }
                    }

                    Status.ERROR -> {
                        binding.loader.visibility = View.GONE
                        showToast(getExceptionMessage(it.error))
                    }

                    Status.LOADING -> {
                        binding.loader.visibility = View.VISIBLE
                    }

                    else -> {}
                }
            }
        }
        viewModel.paymentStatusResult().observe(viewLifecycleOwner, ::handlePaymentStatusResult)
        viewModel.paymentWebPageResult.observe(viewLifecycleOwner, ::handlePaymentWebPageResult)
    }

    /**
     * MESSAGE_SCREEN passes the result's messageScreen straight through; a null result or any
     * other status does nothing.
     */
    internal fun handlePaymentStatusResult(result: Result<*>?) {
        when (result?.status) {
            Status.LOADING -> {
                binding.loader.visibility = View.VISIBLE
            }

            Status.MESSAGE_SCREEN -> {
                binding.loader.visibility = View.GONE
                navController().popBackStack()
                navController().navigate(
                    R.id.changeSimMessageFragment,
                    Bundle().apply { putParcelable("screenContent", result.messageScreen) }
                )
            }

            Status.ERROR -> {
                binding.loader.visibility = View.GONE
                showToast(getExceptionMessage(result.error))
            }

            else -> {}
        }
    }

    private fun handlePaymentWebPageResult(result: Result<*>?) {
        when (result?.status) {
            Status.LOADING -> {
                binding.loader.visibility = View.VISIBLE
            }

            Status.SUCCESS -> {
                // Clearing the stored result makes the observer receive null, which falls to the
                // else branch, so a SUCCESS is not handled twice.
                viewModel.setPaymentWebPageResult(null)
                binding.loader.visibility = View.GONE
                if (result.data != null) {
                    // The SUCCESS payload is cast to PaymentWebPageURL; initWebView then reads
                    // paymentData.
                    paymentData = result.data as PaymentWebPageURL
                    initWebView()
                } else {
                    showRetry("no payment web page url")
                }
            }

            Status.ERROR -> {
                binding.loader.visibility = View.GONE
                showRetry(getExceptionMessage(result.error))
            }

            else -> {}
        }
    }

    private fun showRetry(message: String?) {
        // Retry requests the page again, cancel goes back, and a null message becomes an empty
        // string.
        showErrorWithRetry(message.orEmpty(), viewModel::getPaymentWebPage, ::goBack, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flag is true only on first creation and false after a restore from saved state.
        viewModel.getPaymentWebPage(savedInstanceState == null)
        observeViewModel()

        // Finished and declined both start the same status watch; the reference is null if no page
        // data was loaded.
        setOnPaymentFinishedListener {
            viewModel.observePaymentStatus(paymentData?.customerReference)
        }

        setOnPaymentDeclinedListener {
            viewModel.observePaymentStatus(paymentData?.customerReference)
        }
    }
}
