/*
 * Shows the first step of a SIM change for a user who is not signed in: they type a masked phone
 * number, pick a region and press continue, and the view model does the checking. Text changes,
 * region picks and the continue press are forwarded to ChangeSimStartUnauthorizedViewModel. It
 * answers with ChangeSimEvent.Unauthorized values, and onEvent turns these into progress, field
 * errors, the button's enabled state or the region label. A Success event is passed on to the
 * Listener that the host registered through setListener.
 */
package my.beeline.selfservice.ui.changesim.old.startunauthorized

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import my.beeline.selfservice.R
import my.beeline.selfservice.databinding.FragmentChangeSimStartUnauthorizedBinding
import my.beeline.selfservice.entity.Dictionary
import my.beeline.selfservice.ui.BaseFragment
import my.beeline.selfservice.ui.getDictionarySelectorBottomSheet
import my.beeline.selfservice.ui.changesim.old.ChangeSimEvent
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.phone.PaymentFormatter
import app.phone.isValidFormattedPhone
import app.phone.observeLifecycle
import app.phone.toPhoneDigits
import ru.tinkoff.decoro.slots.Slot

class ChangeSimStartUnauthorizedFragment : BaseFragment() {

	private val viewModel: ChangeSimStartUnauthorizedViewModel by viewModel()
	private var binding: FragmentChangeSimStartUnauthorizedBinding by observeLifecycle()

	private var listener: Listener? = null

	/**
	 * Filled by the Regions event; until that arrives, the selector opens with an empty list.
	 */
	private var regionList = ArrayList<Dictionary>()

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
		inflater.inflate(R.layout.fragment_change_sim_start_unauthorized, container, false).apply { setBackgroundColor(Color.WHITE) }

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding = FragmentChangeSimStartUnauthorizedBinding.bind(view)
		binding.toolbar.title = getString(R.string.selfservice_simchange_old)
		observeViewModel()
		initView()
	}

	fun setListener(listener: Listener) {
		this.listener = listener
	}

	private fun observeViewModel() {
		with(viewModel) {
			eventLiveData().observe(viewLifecycleOwner, Observer {
				onEvent(it)
			})
			// The observer is registered before getData, so events produced by the data load reach
			// onEvent.
			getData()
		}
	}

	private fun initView() {
		val slots: Array<Slot> = PaymentFormatter.russianPhoneSlots
		PaymentFormatter.setupPhoneMask(binding.numberTextInputEditText)

		binding.numberTextInputEditText.addTextChangedListener(object : TextWatcher {
			override fun afterTextChanged(s: Editable?) {

			}

			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

			}

			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
				// Every edit clears the previous number error before the new text is judged.
				numberError(null)
				// Text of four characters or fewer counts as no number, so the view model gets
				// null. Longer text is reduced to digits even while still incomplete.
				if (s != null && s.length > 4) {
					viewModel.setNumberToChangeSim(s.toString().toPhoneDigits())
				} else {
					viewModel.setNumberToChangeSim(null)
				}
				// Only a fully valid formatted number starts the existence check, and its
				// CheckExist events then enable or disable the continue button.
				if (s != null && s.toString().isValidFormattedPhone()) {
					viewModel.checkPhone(s.toString().toPhoneDigits()!!)
				}
			}

		})
		binding.selectCity.binding.labelView.setOnClickListener { showRegionSelector() }
		binding.continueButton.setOnClickListener { onContinueClicked(this, it) }
	}

	internal fun onEvent(event: ChangeSimEvent.Unauthorized) {
		when (event) {
			is ChangeSimEvent.Unauthorized.Progress -> showProgress(event.inProgress)
			is ChangeSimEvent.Unauthorized.Error -> showError(event.message)
			is ChangeSimEvent.Unauthorized.Regions -> {
				// The first region in the list becomes the preselected one, set both on the label
				// and in the view model.
				regionList = event.regions as ArrayList<Dictionary>
				setRegion(regionList[0])
			}
			is ChangeSimEvent.Unauthorized.RegionUnselected -> showError(getString(R.string.selfservice_error_region_unselected))
			is ChangeSimEvent.Unauthorized.NumberError -> when (event.error) {
				"EMPTY" -> numberError(getString(R.string.chaneg_sim_start_number_error_empty))
				"INCORRECT" -> numberError(getString(R.string.profile_confirm_email_phone_error_incorrect))
				else -> numberError(event.error)
			}
			is ChangeSimEvent.Unauthorized.Success -> {
				listener?.onSuccess()
			}
			is ChangeSimEvent.Unauthorized.CheckExistSuccess -> {
				// A successful check re-enables continue. The error branch below disables it until
				// a later check succeeds.
				disableBtn(false)
				showProgress(false)
			}
			is ChangeSimEvent.Unauthorized.CheckExistError -> {
				showError(getString(R.string.shared_error_general_text))
				showProgress(false)
				disableBtn(true)
			}
		}
	}

	internal fun setRegion(item: Dictionary) {
		binding.selectCity.binding.labelView.text = item.value
		viewModel.setRegion(item)
	}

	private fun showRegionSelector() {
		activity?.let { activity ->
			activity.getDictionarySelectorBottomSheet(regionList, true) { item ->
				setRegion(Dictionary(item.code, item.name))
			}
		}?.show(childFragmentManager, null)
	}

	private fun showProgress(inProgress: Boolean) {
		if (inProgress) {
			binding.progressBar.visibility = View.VISIBLE
			// INVISIBLE keeps the button's space in the layout while the progress bar is shown,
			// and GONE below removes the bar entirely.
			binding.continueButton.visibility = View.INVISIBLE
		} else {
			binding.progressBar.visibility = View.GONE
			binding.continueButton.visibility = View.VISIBLE
		}
	}

	private fun numberError(error: String?) {
		binding.numberTextInputLayout.error = error
	}

	private fun disableBtn(disable: Boolean) {
		binding.continueButton.setEnabled(!disable)
	}

	companion object {
		fun newInstance() = ChangeSimStartUnauthorizedFragment()

		/** The continue button's click: the view model goes on with the entered data. */
		@JvmStatic
		fun onContinueClicked(fragment: ChangeSimStartUnauthorizedFragment, view: View) {
			fragment.viewModel.onContinue()
		}
	}

	interface Listener {

		fun onSuccess()
	}
}
