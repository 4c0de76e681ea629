/*
 * Shows a registration form driven by events from the view model's LiveData. On view creation it
 * binds the layout, starts observing events and adds confirm and rescan buttons. Each RegData
 * event rebuilds the document rows. A gender that fails isGenderValid becomes a tappable prompt:
 * it opens a bottom sheet and sends "M" or "F" to the view model. Confirm starts registration,
 * while rescan and a final Result go to the host's Listener, each after posting null to the event
 * LiveData.
 */
package my.beeline.selfservice.ui.registration

import my.beeline.selfservice.analytics.IdentificationAnalytics
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import my.beeline.hub.data.models.selfservice.ActionButton
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.selfservice.R
import my.beeline.selfservice.databinding.FragmentRegistrationFormBinding
import app.databinding.ItemOrderInfoBinding
import my.beeline.selfservice.entity.RegistrationData
import my.beeline.selfservice.ui.BaseFragment
import my.beeline.selfservice.ui.dialog.DialogBottomItemsList
import my.beeline.selfservice.ui.dialog.DialogItem
import my.beeline.selfservice.ui.getButton
import my.beeline.selfservice.ui.isGenderValid
import my.beeline.selfservice.ui.parseGender
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.phone.observeLifecycle

class RegistrationFormFragment : BaseFragment() {

    companion object {
        const val ACTION = "action"
        const val TRANSACTION_ID = "TRANSACTION_ID"
        fun newInstance(action: String?): RegistrationFormFragment {
            val fragment = RegistrationFormFragment()
            val args = Bundle()
            args.putString(ACTION, action)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The fragment's arguments Bundle, which holds ACTION, is passed as the view model's
     * construction parameter.
     */
    private val viewModel: RegistrationFormViewModel by viewModel(parameters = { parametersOf(this.arguments) })

    private val analytics: IdentificationAnalytics by inject()

    /**
     * Assigned in onViewCreated, so every method that reads it must run only after the view
     * exists.
     */
    private var binding by observeLifecycle<FragmentRegistrationFormBinding>()

    /**
     * Stays null until setListener is called, and callers use safe calls, so rescan and result
     * callbacks are silently dropped before then.
     */
    private var listener: Listener? = null

    private fun observeViewModel() {
        // Tying the observer to viewLifecycleOwner stops delivery when the view is destroyed and
        // re-delivers the latest value to a recreated view.
        viewModel.eventLiveData.observe(viewLifecycleOwner) { event -> handleViewModelEvent(event) }
    }

    interface Listener {
        fun handleResult(result: MessageScreen)
        fun handleAction(action: ActionButton)
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_registration_form, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding must be set before observing, because LiveData can deliver the current event at
        // once and the handlers read binding.
        binding = FragmentRegistrationFormBinding.bind(view)
        observeViewModel()
        showButtons()
    }

    private fun showButtons() {
        // Clearing first leaves only the two buttons added below, confirm before rescan.
        binding.buttonsLayout.removeAllViews()
        val confirm = ActionButton(getString(R.string.confirm), null, false, "default", null)
        val rescan = ActionButton(getString(R.string.rescan), "https://bee.gg/valvonoRetry", false, "link", null)

        // getButton may return null, in which case that button is simply not added.
        getButton(
            action = confirm,
            container = binding.buttonsLayout,
            onClick = this::onConfirmButtonClick
        )?.let { binding.buttonsLayout.addView(it) }

        getButton(
            action = rescan,
            container = binding.buttonsLayout,
            onClick = this::onRescanButtonClick
        )?.let { binding.buttonsLayout.addView(it) }
    }

    private fun onConfirmButtonClick(button: ActionButton) {
        viewModel.doRegistration()
        analytics.confirmData()
    }

    private fun onRescanButtonClick(button: ActionButton) {
        // Posting null means a re-observing view receives a no-op instead of replaying the
        // previous event.
        viewModel.eventLiveData.postValue(null)
        analytics.valvoNoTryAgain()
        listener?.handleAction(button)
    }

    private fun addDataItem(root: ViewGroup?, title: String, subtitle: String?) {
        // A null field drops its whole row instead of showing an empty subtitle.
        if (context != null && subtitle != null) {
            val binding = ItemOrderInfoBinding.inflate(LayoutInflater.from(requireContext()), root)
            binding.titleText.text = title
            binding.subtitleText.text = subtitle
            root?.addView(binding.root)
        }
    }

    private fun addSelectableItem(root: ViewGroup?, title: String) {
        // The subtitle shows the fill-in error text as a prompt, and the captured binding lets
        // onGenderSelected rewrite this same row in place.
        if (context != null) {
            val selectableBinding = ItemOrderInfoBinding.inflate(LayoutInflater.from(requireContext()), root)
            selectableBinding.titleText.text = title
            val genderText = getString(R.string.error_fill)
            selectableBinding.subtitleText.apply {
                text = genderText
                setTextColor(Color.parseColor("#FF391E"))
                // OR-ing keeps the existing paint flags and adds underlining.
                paintFlags = this.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                setOnClickListener { onGenderItemClick(selectableBinding) }
            }
            root?.addView(selectableBinding.root)
        }
    }

    private fun addSpaceItem(root: ViewGroup?) {
        val binding = LayoutInflater.from(context).inflate(R.layout.layout_order_info_space, root, false)
        root?.addView(binding)
    }

    /**
     * Rows are rebuilt from scratch on each RegData event, in this order: identity fields, gender,
     * a spacer, then document fields.
     */
    private fun showRegistrationData(data: RegistrationData?) {
        with(binding.documentDataLayout) {
            removeAllViews()
            addDataItem(this, getString(R.string.iin), data?.iin)
            addDataItem(this, getString(R.string.last_name), data?.lastName)
            addDataItem(this, getString(R.string.first_name), data?.firstName)
            addDataItem(this, getString(R.string.middle_name), data?.middleName)
            showGender(data)
            addSpaceItem(this)
            addDataItem(this, getString(R.string.doc_number), data?.docNumber)
            addDataItem(this, getString(R.string.issue_date), data?.issueDate)
            addDataItem(this, getString(R.string.issuer), data?.issuer)
            addDataItem(this, getString(R.string.birth_date), data?.birthDate)
        }
    }

    private fun showGender(data: RegistrationData?) {

        // A valid gender becomes a plain row, and an invalid one becomes the selectable prompt
        // row.
        if (isGenderValid(data?.gender)) {
            addDataItem(binding.documentDataLayout, getString(R.string.gender), parseGender(context, data?.gender))
        } else {
            addSelectableItem(binding.documentDataLayout, getString(R.string.gender))
        }
    }

    fun onGenderItemClick(binding: ItemOrderInfoBinding) {
        showGenderSelectionDialog { index -> onGenderSelected(index, binding) }
    }

    private fun showProgress(onProgress: Boolean) {
        binding.progressBar.visibility = if (onProgress) View.VISIBLE else View.GONE
    }

    fun handleViewModelEvent(event: RegistrationEvent?) {
        when (event) {
            is RegistrationEvent.RegData -> showRegistrationData(event.registrationData)
            is RegistrationEvent.Progress -> showProgress(event.onProgress)
            is RegistrationEvent.Error -> {
                // Progress is hidden before the message, so the spinner does not stay visible
                // after a failure.
                showProgress(false)
                showError(event.message)
            }
            is RegistrationEvent.Result -> {
                // The event is cleared before the result is forwarded, so a recreated view does
                // not hand the same result to the listener twice.
                viewModel.eventLiveData.postValue(null)
                listener?.handleResult(event.resultScreen)
            }

            is RegistrationEvent.GenderIncorrectError -> {
                // Unlike Error, this branch leaves progress visibility unchanged.
                showError(getString(R.string.error_fill))
            }
            null -> Unit
        }
    }

    private fun showGenderSelectionDialog(onGenderSelected: (Int) -> Unit) {
        val items = ArrayList<DialogItem>()
        // onGenderSelected treats index 2 as female and any other value as male, so these ids have
        // to match what DialogBottomItemsList reports.
        items.add(DialogItem(1, null, context?.getString(R.string.male), null))
        items.add(DialogItem(2, null, context?.getString(R.string.female), null))

        val bottomSheetDialogFragment = DialogBottomItemsList.create(items)
        bottomSheetDialogFragment.setListener(object : DialogBottomItemsList.Listener {
            override fun onItemSelected(index: Int) {
                onGenderSelected.invoke(index)
            }
        })
        bottomSheetDialogFragment.show(childFragmentManager, null)
    }

    private fun onGenderSelected(index: Int, binding: ItemOrderInfoBinding) {
        // Example: index 2 sets the female label and yields "F", while index 1 or any other value
        // sets the male label and yields "M".
        val gender = if (index == 2) {
            binding.subtitleText.text = getString(R.string.female)
            "F"
        } else {
            binding.subtitleText.text = getString(R.string.male)
            "M"
        }
        // Changing the colour away from the prompt colour marks the row as filled. The click
        // listener stays, so the user can choose again.
        binding.subtitleText.setTextColor(Color.parseColor("#8F929D"))
        viewModel.setGenderValue(gender)
    }
}
