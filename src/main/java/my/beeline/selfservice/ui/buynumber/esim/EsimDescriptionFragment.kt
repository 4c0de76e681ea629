/*
 * Shows the eSIM description screen, where the user enters an email and asks the view model
 * whether an eSIM order can go ahead, and lets them abandon the order. Two LiveData streams from
 * EsimViewModel drive the UI: the support-check result and the order-cancel result. While either
 * stream is loading, the continue button is swapped for a progress bar. A message-screen result is
 * cleared and then routed either to a fixed deep link or to the message screen destination. A
 * successful cancel, reached through the confirm-exit dialog's finish callback, closes the host
 * activity as cancelled.
 */
package my.beeline.selfservice.ui.buynumber.esim

import app.analytics3.AnalyticsTracker
import android.annotation.SuppressLint
import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import my.beeline.selfservice.databinding.FragmentEsimDescriptionBinding
import my.beeline.hub.core.biometry.ui.BiometryFinishListener
import my.beeline.hub.core.biometry.ui.ConfirmExitDialog
import my.beeline.hub.feature.partners.impl.webview.findNavController
import my.beeline.selfservice.R
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.entity.Status
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

@SuppressLint("WrongConstant")
class EsimDescriptionFragment : BaseEsimDescriptionFragment(), BiometryFinishListener {

    /**
     * Koin builds the view model with a single null constructor parameter.
     */
    override val viewModel: EsimViewModel by viewModel { parametersOf(null) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val isEsimEnabled = isEsimEnabled()
        // An unsupported device logs an extra analytics event before the general one, so it
        // records two events and a supported device records one.
        if (!isEsimEnabled) {
            selfServiceAnalytics.buyEsim("Устройство_не_поддерживает_eSIM")
        }
        selfServiceAnalytics.buyEsim("eSIM")
        setEsimDescrUrl("https://links.example/check-esim-support-android")
    }

    override fun onFinishClicked() {
        viewModel.cancelOrder()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Tied to viewLifecycleOwner, so the callback is removed with the view; because it is
        // created enabled, system back always opens the exit dialog instead of popping the screen.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    showExitDialog()
                }
            }
        )
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeViewModel()

        // A local copy is captured by the listeners below instead of reading the property each
        // time.
        val binding = binding

        // Re-checks validity on every edit, so the button tracks the current text.
        binding.emailEditText.doAfterTextChanged {
            binding.continueButton.isEnabled = isValidEmail(it.toString())
        }

        with(binding) {
            toolbarLayout.root.visibility = View.GONE

            alternativeToolbar.visibility = View.VISIBLE
            closeButton.setOnClickListener {
                onExitClick(it)
            }
            continueButton.setOnClickListener {
                onSubmitEmailClick(this, it)
            }
        }
    }

    private fun observeViewModel() {
        viewModel.sendIsEsimSupportedResult().observe(viewLifecycleOwner) {
            handleIsEsimSupportedResult(it)
        }
        viewModel.cancelOrderResult().observe(viewLifecycleOwner) {
            handleCancelOrderResult(it)
        }
    }

    private fun handleIsEsimSupportedResult(result: Result<*>?) {
        // Only LOADING shows the spinner; every other status, including a null result, restores
        // the button.
        if (result?.status == Status.LOADING) {
            binding.continueButton.visibility = View.GONE
            binding.progressBar.visibility = View.VISIBLE
        } else {
            binding.continueButton.visibility = View.VISIBLE
            binding.progressBar.visibility = View.GONE
        }
        when (result?.status) {
            Status.MESSAGE_SCREEN -> {
                selfServiceAnalytics.buyEsim("Продолжить_при_инфо_по_eSIM")
                // Clearing the value stops LiveData from replaying it to a new observer, which
                // would navigate again when the view is recreated; the null it posts is then
                // handled as the non-loading case.
                viewModel.setSendIsEsimSupportedResult(null)
                val content = result.messageScreen
                // An order-content action opens that link directly instead of the message screen
                val actionButton = content?.actions?.firstOrNull { it.url == "https://links.example/order-content" }
                if (actionButton != null) {
                    findNavController().navigate(Uri.parse("https://links.example/order-content"))
                } else {
                    findNavController().navigate(R.id.action_destination_messageScreen, bundleOf("screenContent" to content))
                }
            }
            Status.ERROR -> {
                // An ERROR result is turned into a readable message by getExceptionMessage before
                // showError displays it.
                val errorMessage = getExceptionMessage(result.error)
                showError(errorMessage)
            }
            else -> Unit
        }
    }

    private fun handleCancelOrderResult(result: Result<*>?) {
        if (result?.status == Status.LOADING) {
            binding.continueButton.visibility = View.GONE
            binding.progressBar.visibility = View.VISIBLE
        } else {
            binding.continueButton.visibility = View.VISIBLE
            binding.progressBar.visibility = View.GONE
        }
        when (result?.status) {
            Status.ERROR -> {
                showError(getExceptionMessage(result.error))
            }
            Status.SUCCESS -> {
                // Reports RESULT_CANCELED to the caller before finishing, so the launching screen
                // sees the order as abandoned.
                requireActivity().setResult(Activity.RESULT_CANCELED)
                requireActivity().finish()
            }
            else -> Unit
        }
    }

    private fun onExitClick(view: View) {
        showExitDialog()
    }

    /**
     * Sends the device's eSIM capability together with the raw email text, with no re-validation
     * here.
     */
    private fun onSubmitEmailClick(binding: FragmentEsimDescriptionBinding, view: View) {
        viewModel.sendIsEsimSupported(
            isEsimEnabled(),
            binding.emailEditText.text.toString()
        )
    }

    private fun showExitDialog() {
        val exitDialog = ConfirmExitDialog()
        // The tag lookup keeps repeated back presses or close taps from stacking several dialogs;
        // a new instance is built each time but shown only when none is attached.
        if (childFragmentManager.findFragmentByTag("confirmExitDialog") == null) {
            exitDialog.show(childFragmentManager, "confirmExitDialog")
        }
    }

    fun isValidEmail(email: String?): Boolean {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

}
