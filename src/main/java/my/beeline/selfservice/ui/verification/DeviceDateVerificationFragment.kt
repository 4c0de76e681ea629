/*
 * Runs a form in which the user types a device IMEI and picks a period from a list the view model
 * supplies, then submits both for checking. All view model outcomes arrive on one event stream
 * that onVerificationEvent routes to UI updates, with the selection held in time and the choices
 * in timePeriods. A passing check triggers a token request, whose success reaches the listener
 * through onSuccess; failed checks update a remaining-attempts hint.
 */
package my.beeline.selfservice.ui.verification

import my.beeline.selfservice.entity.verification.VerificationEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import app.phone.observeLifecycle
import my.beeline.selfservice.R
import my.beeline.selfservice.databinding.FragmentVerificationDeviceDateFormBinding
import my.beeline.selfservice.entity.Dictionary
import my.beeline.selfservice.entity.verification.AuthEvent
import my.beeline.selfservice.entity.verification.CheckDeviceAndDateEvent
import my.beeline.selfservice.entity.verification.TimePeriodsEvent
import my.beeline.selfservice.entity.verification.VerificationResponse
import my.beeline.selfservice.ui.BaseFragment
import my.beeline.selfservice.ui.dialog.DialogDictionaryItem
import my.beeline.selfservice.ui.getDictionarySelectorBottomSheet
import org.koin.androidx.viewmodel.ext.android.viewModel

class DeviceDateVerificationFragment : BaseFragment() {

    interface Listener {
        fun hideKeyboard()
        fun onSuccess()
    }

    companion object {
        fun create() = DeviceDateVerificationFragment()
    }

    /**
     * The explicit JVM setter name keeps the generated property setter from clashing with the
     * setListener method below, which has the same signature.
     */
    @set:JvmName("setListenerValue")
    var listener: Listener? = null
    private var time: Dictionary? = null
    private val viewModel: VerificationViewModel by viewModel()
    private var timePeriods = arrayListOf<Dictionary>()
    private var binding by observeLifecycle<FragmentVerificationDeviceDateFormBinding>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fragment_verification_device_date_form, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assigned before the observer and click listeners are set up, since all of them read
        // binding.
        binding = FragmentVerificationDeviceDateFormBinding.bind(view)
        observeViewModel()

        binding.verificationDate.setOnClickListener {
            showDictionarySelector()
        }
        initButtons()
        // Shows a fixed starting count until a failed check replaces it with the server's
        // attemptsLeft in manageResult.
        binding.attemptHintText.text =
            String.format(getString(R.string.verification_attempts_count), "3")
    }

    private fun initButtons() {
        binding.checkDataBtn.setOnClickListener {
            if (isValid()) {
                showProgress(true)
                // time!! holds here because isValid has just required time to be non-null.
                viewModel.checkDeviceAndActivationDate(
                    binding.deviceImei.text.toString(),
                    time!!.code
                )
            } else {
                showError(getString(R.string.verification_error_fields_are_invalid))
            }
        }
    }

    private fun isValid(): Boolean {
        // Requires more than 14 characters, so a 15-character IMEI passes and a 14-character one
        // fails; only length is checked, not content, and a period must also be selected.
        return binding.deviceImei.text.toString().length > 14 && time != null
    }

    private fun manageResult(response: VerificationResponse) {
        showProgress(false)
        // Progress is cleared first in both branches. On success the token request follows, and
        // its outcome comes back as AuthEvent values.
        if (response.success) {
            listener?.hideKeyboard()
            viewModel.getToken()
        } else {
            binding.attemptHint.visibility = View.VISIBLE
            binding.attemptHintText.text =
                String.format(getString(R.string.verification_attempts_count), response.attemptsLeft.toString())
            showError(response.message)
            // Zero attempts overrides the count text set above with a dedicated message and
            // disables submit; for example, attemptsLeft 2 shows the count 2 and keeps the button
            // enabled.
            if (response.attemptsLeft == 0) {
                binding.checkDataBtn.isEnabled = false
                binding.attemptHintText.text =
                    getString(R.string.verification_attempts_count_zero)
            }
        }
    }

    private fun observeViewModel() {
        viewModel.eventLiveData.observe(viewLifecycleOwner) { event -> onVerificationEvent(event) }
        viewModel.init()
    }

    internal fun onVerificationEvent(event: VerificationEvent) {
            // Events of any other type on this stream fall through to the empty else branch and
            // are ignored.
            when (event) {
                is TimePeriodsEvent.Result -> {
                    timePeriods = event.list
                    // Takes the first period as the default choice, so the form can pass
                    // validation without opening the selector. An empty list leaves no choice.
                    time = timePeriods.firstOrNull()
                    binding.verificationDate.binding.labelView.text = time?.value
                }
                is TimePeriodsEvent.Error -> showError(event.message)
                is CheckDeviceAndDateEvent.Progress -> showProgress(event.inProgress)
                is CheckDeviceAndDateEvent.Result -> manageResult(event.response)
                is CheckDeviceAndDateEvent.Error -> showError(event.message)
                is AuthEvent.Progress -> showProgress(event.inProgress)
                is AuthEvent.Error -> showAuthError(event.message)
                is AuthEvent.Result -> {
                    if (event.success) {
                        listener?.onSuccess()
                    } else {
                        // A completed but unsuccessful token result reuses the auth dialog with a
                        // generic server-side error message.
                        showAuthError(getString(R.string.error_on_server_side))
                    }
                }
                else -> {}
            }
    }

    internal fun setTime(item: DialogDictionaryItem) {
        binding.verificationDate.binding.labelView.text = item.name
        // Rebuilds the selection from the chosen item's code and name, so the submit button sends
        // item.code.
        time = Dictionary(item.code, item.name)
    }

    private fun showAuthError(message: String?) {
        // Returns without a dialog when the fragment is not attached to a context.
        val ctx = context ?: return
        AlertDialog.Builder(ctx).apply {
            setCancelable(false)
            setTitle(getString(R.string.title_activity_login))
            setMessage(message ?: getString(R.string.error_on_server_side))
            // Retrying calls getToken again; the outcome returns through the AuthEvent branches of
            // onVerificationEvent.
            setPositiveButton(R.string.try_again) { d, _ ->
                viewModel.getToken()
                d.dismiss()
            }
            setNegativeButton(R.string.cancel) { d, _ ->
                d.dismiss()
            }
            create().show()
        }
    }

    private fun showDictionarySelector() {
        // With no activity the sheet is null and nothing is shown; the list offered is whatever
        // the last TimePeriodsEvent.Result supplied, possibly empty.
        val bottomSheet = activity?.getDictionarySelectorBottomSheet(timePeriods) { item ->
            setTime(item)
        }
        val fragmentManager = childFragmentManager
        bottomSheet?.show(fragmentManager, null)
    }

    private fun showProgress(inProgress: Boolean) {
        binding.progressBar.visibility = if (inProgress) View.VISIBLE else View.GONE
        // INVISIBLE rather than GONE keeps the button's space in the layout while the progress bar
        // shows.
        binding.checkDataBtn.visibility = if (inProgress) View.INVISIBLE else View.VISIBLE
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }
}
