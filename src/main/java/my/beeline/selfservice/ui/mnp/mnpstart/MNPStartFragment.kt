/*
 * Shows the number-porting steps as a list, opens the SMS code screen when the start button is
 * tapped, and reacts to operation-status results from the loader view model. The view model gets a
 * bundle with "loader" set to "status" when it is created. Its results reach handleResult on the
 * view lifecycle. onViewCreated must bind the views before initView and observeViewModel run,
 * because both read binding.
 */
package my.beeline.selfservice.ui.mnp.mnpstart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import androidx.viewbinding.ViewBindings

import utils.autoCleared

import my.beeline.selfservice.R
import my.beeline.selfservice.databinding.FragmentMnpStart2Binding
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.entity.Status
import my.beeline.selfservice.ui.BaseFragment
import my.beeline.selfservice.ui.mnp.mnploader.MNPLoaderViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class MNPStartFragment : BaseFragment() {

    private val viewModel: MNPLoaderViewModel by viewModel { parametersOf(bundleOf("loader" to "status")) }

    private var binding: FragmentMnpStart2Binding by autoCleared()

    /**
     * The row is inflated with parent so it gets the right layout params, but not attached, and is
     * then added explicitly. If the item's root is not a LinearLayout, the cast throws.
     */
    private fun addNumberedItem(parent: ViewGroup, text: String) {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_mnp_start_numbered_text, parent, false)
        // The item layout must contain the text view. If it doesn't, this fails straight away with the
        // resource name in the message, rather than leaving an empty row.
        val tvText = ViewBindings.findChildViewById<TextView>(view, R.id.text)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.text)))
        val layout = view as LinearLayout
        tvText.text = text
        parent.addView(layout)
    }

    private fun initView() {
        // Rows are added in call order, so the four steps show in this sequence, after any
        // children the layout already has.
        addNumberedItem(binding.mnpInstructionsLayout, getString(R.string.mnp_wizard_power_on_and_connect_step))
        addNumberedItem(binding.mnpInstructionsLayout, getString(R.string.mnp_wizard_dial_star_code_step))
        addNumberedItem(binding.mnpInstructionsLayout, getString(R.string.mnp_wizard_input_pin_code_step))
        addNumberedItem(binding.mnpInstructionsLayout, getString(R.string.mnp_wizard_wait_code_from_operator_step))

        binding.startButton.setOnClickListener {
            findNavController().navigate(R.id.action_mnpStartFragment_to_mnpEnterCodeFromSMSFragment, null)

        }
    }

    private fun observeViewModel() {
        viewModel.loaderResult().observe(viewLifecycleOwner, ::handleResult)
    }

    /**
     * A LOADING status only shows the loader in the first check and then matches else in the when.
     * A null result also matches else and changes nothing. Only EMPTY hides the loader.
     */
    internal fun handleResult(it: Result<MessageScreen>?) {
        if (it?.status == Status.LOADING) {
            binding.loader.visibility = View.VISIBLE
        }
        when(it?.status) {
            Status.EMPTY -> binding.loader.visibility = View.GONE
            Status.MESSAGE_SCREEN -> {
                showToast(getString(R.string.mnp_switching_success_message))
                // This screen is popped before the alert opens, so going back from the alert skips
                // it.
                findNavController().popBackStack()
                findNavController().navigate(
                    R.id.action_homeFragment_to_alertFragment,
                    Bundle().apply { putParcelable("screenContent", it.messageScreen) }
                )
            }
            Status.ERROR -> {
                // Retry runs the status check again and the second action leaves through goBack.
                // The false flag is passed on unchanged.
                showErrorWithRetry(
                    getExceptionMessage(it.error),
                    { viewModel.checkMnpOperationStatus() },
                    { goBack() },
                    false
                )
            }
            else -> {}
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_mnp_start2, container, false)

    /**
     * The toolbar is wired to the nav controller on every resume, not once per view.
     */
    override fun onResume() {
        super.onResume()
        binding.toolbarLayout.simpleToolbar.apply {
            setupWithNavController(findNavController())
            showToolbarBackIcon(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentMnpStart2Binding.bind(view)
        initView()
        observeViewModel()
    }
}
