package app.velvivia.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import my.beeline.hub.network.beeline_pay.DorteDorAPI
import bridge.BalanceDataObserver
import app.beeline.bridge.ScreenObserver
import app.callbacks5.AmountTextWatcher
import app.click.ClickHandler
import services.ServicesObserver
import com.google.android.material.textfield.TextInputLayout
import my.beeline.hub.databinding.FragmentSim2atmBinding
import app.lifecycle3.ErrorReporter
import my.beeline.hub.R
import my.beeline.hub.data.models.velviVia.history.details.PaymentRepeatModel
import my.beeline.hub.data.models.beeline_pay.service.ServiceById
import my.beeline.hub.data.models.beeline_pay.service.UiFields
import my.beeline.hub.network.API
import my.beeline.hub.ui.beeline_pay_services.sim2atm.Sim2AtmViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import my.beeline.hub.utils.CountryCode
import app.phone.PhoneConstants
import app.ui.sheetpager.PayViewPagerBottomSheet

class PaymentRepeatFragment : Fragment() {
    lateinit var binding: FragmentSim2atmBinding
    var callback: PayViewPagerBottomSheet? = null

    val firstServiceLazy: Lazy<DorteDorAPI> = inject()

    val secondServiceLazy: Lazy<API> = inject()

    val viewModelLazy: Lazy<Sim2AtmViewModel> = viewModel()
    val errorHandlerLazy: Lazy<ErrorReporter> = inject()

    var uiFields: ArrayList<UiFields> = arrayListOf()
    var service: ServiceById = ServiceById()
    var paymentRepeat: PaymentRepeatModel? = null
    val viewModel: Sim2AtmViewModel
        get() = viewModelLazy.value
    /**
     * This fixed value is also used as operatorCode in onCreateView.
     */
    val sumLimit = 52
    // Set by ServiceFieldsObserver from the inflated field rows before it uses them.
    lateinit var titleView: TextView
    lateinit var amountLayout: TextInputLayout
    lateinit var amountInput: EditText
    lateinit var iconView: ImageView
    var adapter: ArrayAdapter<String>? = null
    var isPending: Boolean = false
    val maxLength = 18

    /**
     * Only request code 1101 is handled; 2001 closes the activity, while 2003 and 2002 reload the
     * balance, and 2002 also clears the entered card number.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1101 && resultCode == 2001) {
            activity?.finish()
        } else if (requestCode == 1101 && resultCode == 2003) {
            viewModel.loadBalance()
        } else if (requestCode == 1101 && resultCode == 2002) {
            viewModel.loadBalance()
            binding.etAmount.setText("")
            viewModel.pamount.set("")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sim2atm, container, false)

        // These services and the content resolver are assigned before viewModel.init(), so init
        // can use them.
        viewModel.api = firstServiceLazy.value
        viewModel.mainApi = secondServiceLazy.value
        viewModel.contentResolver = requireContext().contentResolver

        // The operator code comes from sumLimit, so the KRG branch is taken only if 52 is in
        // altOperatorCodes.
        val serviceId = sumLimit
        viewModel.serviceId = serviceId
        if (serviceId in PhoneConstants.altOperatorCodes) {
            viewModel.countryCode = CountryCode.KRG
        }

        viewModel.init()
        binding.viewModel = viewModel

        // toInt() drops any fractional part of the repeated amount before it prefills the field.
        paymentRepeat?.amount?.let {
            viewModel.pamount.set(it.toInt().toString())
        }

        setLabels()

        val amountTextWatcher: TextWatcher = AmountTextWatcher { viewModel.amountChanged(it) }
        binding.etAmount.addTextChangedListener(amountTextWatcher)

        // Observers use viewLifecycleOwner so they stop when the view is destroyed, even if the
        // fragment stays alive.
        viewModel.onError.observe(viewLifecycleOwner, ScreenObserver(2, this))
        viewModel.onErrorWithType.observe(viewLifecycleOwner, BalanceDataObserver(1, this))
        viewModel.onErrorWithDialog.observe(viewLifecycleOwner, ServicesObserver(1, this))
        viewModel.successCommissionCreate.observe(viewLifecycleOwner, app.favorites.ResultObserver(1, this))
        viewModel.goToConfirmPage.observe(viewLifecycleOwner, ServiceFormObserver(0, this))
        viewModel.onBtnTextChanged.observe(viewLifecycleOwner, ResultObserver(0, this))
        viewModel.onCommissionChanged.observe(viewLifecycleOwner, app.beeline.bridge.ResultObserver(1, this))
        viewModel.onServiceDetailsLoaded.observe(viewLifecycleOwner, ServiceFieldsObserver(this))
        binding.btnHowitworks.setOnClickListener(ClickHandler(1, this))
        // resourceServiceById emits Resource<ServiceById>, matching the kind 0 branch of
        // ResourceObserver.
        viewModel.resourceServiceById.observe(viewLifecycleOwner, ResourceObserver(0, this))

        return binding.root
    }




    fun setLabels() {
        binding.tilCommission.text = String.format("%s: ", getString(R.string.top_up_account))
        binding.btnContinue.text = getString(R.string.pay)
    }

    fun showErrorDialog(message: String, isRetry: Boolean) {
        // With no attached context the dialog is skipped silently.
        context?.let {
            val builder = AlertDialog.Builder(it)
                .apply {
                    setMessage(message)

                    if (isRetry) {
                        setPositiveButton(getString(R.string.try_again), DialogClickHandler(0, this@PaymentRepeatFragment))
                    }

                    setNegativeButton(getString(R.string.close), DialogDismissFinishListener(this@PaymentRepeatFragment))
                    // The dialog cannot be cancelled, so the user has to leave through a button;
                    // Close always finishes through DialogDismissFinishListener.
                    setCancelable(false)
                }

            val dialog = builder.create()
            dialog.show()
        }
    }

}
