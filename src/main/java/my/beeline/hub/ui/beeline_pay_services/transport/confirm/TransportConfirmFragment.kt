/*
 * Shows the confirm step of a transport payment. Whoever creates the fragment sets
 * transportFormModel, channel and smsBusFields before the view is created. onCreateView passes
 * them to the view model, writes the total on the pay button, and connects view model streams to
 * shared observers. A coroutine tied to the view's lifecycle runs the payment flow. When a screen
 * started with request code 1102 returns 2001, 2002 or 2003, the hosting activity finishes with
 * that same code.
 */
package my.beeline.hub.ui.beeline_pay_services.transport.confirm

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlinx.coroutines.launch
import java.math.BigDecimal
import sharedobservers.OpenMoreOptionsObserver
import sharedobservers.RefreshingPagesObserver
import sharedobservers.UpdateCategoriesObserver
import my.beeline.hub.R
import my.beeline.hub.analytics.TransportAnalytics
import my.beeline.hub.data.models.beeline_pay.transport.TransportFormModel
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.databinding.FragmentTransportConfirmBinding
import my.beeline.hub.ui.common.base.BaseFragment
import my.beeline.hub.ui.common.base.ExceptionHandler
import transportconfirm.PaymentLaunchCoroutine
import transportconfirm.StatusPageNavigationLambda

class TransportConfirmFragment : BaseFragment() {

    private val analytics: TransportAnalytics by inject()
    val viewModel: TransportConfirmViewModel by viewModel()
    private val preferences: Preferences by inject()
    private lateinit var binding: FragmentTransportConfirmBinding
    var transportFormModel: TransportFormModel? = null
    var channel: String? = null
    var smsBusFields: String? = null
    private val exceptionHandler: ExceptionHandler by inject()

    /**
     * A nullable cast gives null only when transportFormModel is null, and throws
     * ClassCastException when it holds another subtype. This getter and the next are only for
     * their own subtype.
     */
    private val transportInnoforce: TransportFormModel.InnoforceConfirmModel?
        get() = transportFormModel as TransportFormModel.InnoforceConfirmModel?

    private val transportTolem: TransportFormModel.TolemPayConfirmModel?
        get() = transportFormModel as TransportFormModel.TolemPayConfirmModel?

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The three accepted codes are handled alike: an empty Intent and the same code become the
        // activity's result, then it finishes. Other codes or requests leave the screen open.
        if (requestCode == 1102 && resultCode == 2001) {
            val intent = Intent()
            activity?.setResult(resultCode, intent)
            activity?.finish()
        } else if (requestCode == 1102 && resultCode == 2002) {
            val intent = Intent()
            activity?.setResult(resultCode, intent)
            activity?.finish()
        } else if (requestCode == 1102 && resultCode == 2003) {
            val intent = Intent()
            activity?.setResult(resultCode, intent)
            activity?.finish()
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The generic inflate is cast to the concrete binding, so the layout must generate
        // FragmentTransportConfirmBinding or the cast throws.
        binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.fragment_transport_confirm,
            container,
            false
        ) as FragmentTransportConfirmBinding
        // When no model was set, the view model is not initialised and the button keeps its layout
        // text.
        transportFormModel?.let {
            viewModel.init(it, channel, smsBusFields)
            // Number lets each branch assign its own amount type, and any other subtype leaves the
            // total at zero.
            var totalSum: Number = BigDecimal.ZERO
            when (it) {
                is TransportFormModel.SMSAndOnayPayTransportModel -> totalSum = it.amount ?: BigDecimal.ZERO
                is TransportFormModel.TolemPayConfirmModel -> {
                    totalSum = it.amount
                }
                is TransportFormModel.InnoforceConfirmModel -> {
                    // Innoforce payments relabel the city field with the company string.
                    binding.cityTitle.setText(getString(R.string.company))
                    totalSum = it.amount
                }
            }
            // %s uses toString, so a BigDecimal of 150.00 shows as the pay label followed by
            // "150.00 ₸".
            binding.btnPay.text =
                String.format("%s %s ₸", getString(R.string.pay), totalSum)
        }
        binding.viewModel = viewModel
        viewModel.apply {
            // The observers are bound to viewLifecycleOwner, so they are removed with the view and
            // not stacked when the view is recreated.
            goToStatusPage.observe(viewLifecycleOwner, Observer(StatusPageNavigationLambda(this@TransportConfirmFragment)))
            onErrorWithType.observe(viewLifecycleOwner, OpenMoreOptionsObserver(this@TransportConfirmFragment, 2))
            resourcePaySmsBusTransport.observe(viewLifecycleOwner, RefreshingPagesObserver(this@TransportConfirmFragment, 2))
            resourcePayOnayTransport.observe(viewLifecycleOwner, UpdateCategoriesObserver(this@TransportConfirmFragment, 3))
        }
        // viewLifecycleOwner's scope follows the view, so this coroutine is cancelled when the view
        // is destroyed and each onCreateView runs a single one.
        viewLifecycleOwner.lifecycleScope.launch(block = PaymentLaunchCoroutine(this@TransportConfirmFragment))
        return binding.root
    }



}
