package my.beeline.hub.balance_exchange

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope

import by.kirich1409.viewbindingdelegate.viewBinding

import hg.ActionClickWrapper
import hg.BorrowMoneyConfirmAction
import hg.ChangeClickListener
import hg.OnlineChatClickHandler

import kotlinx.coroutines.launch

import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.analytics.ExchangeAnalytics
import my.beeline.hub.balance_exchange.databinding.FragmentBrariLiaBinding
import my.beeline.hub.interactors.exchange.ExchangeInteractor
import my.beeline.hub.ui.common.base.BaseFragment
import my.beeline.hub.ui.common.views.circular_seekbar.CircularSeekBar

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import unnamed.ExchangeClickListener

/**
 * Screen for exchanging balance; it also listens to its own circular seek bar so the exchange
 * button and step text follow the selected amount.
 */
class BrariLiaFragment :
    BaseFragment(),
    CircularSeekBar.OnCircularSeekBarChangeListener {
    private val viewModel by viewModel<BrariLiaViewModel>()
    private val binding by viewBinding(FragmentBrariLiaBinding::bind)
    private val analyticsReporter: AnalyticsReporter by inject()
    private val exchangeAnalytics: ExchangeAnalytics by inject()

    /**
     * Must be set before onViewCreated, because it is passed to viewModel.init there; a later
     * change is not picked up.
     */
    var balanceType: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is inflated manually, and binding binds to it lazily, so binding is only usable
        // from onViewCreated on.
        return inflater.inflate(R.layout.fragment_balance_exchange, container, false)
    }

    override fun onProgressChanged(circularSeekBar: CircularSeekBar?, progress: Int, fromUser: Boolean) {
        // A zero selection disables exchange, so no exchange can be started for nothing.
        binding.btnExchange.isEnabled = progress != 0
        viewModel.updateStepText(progress)
    }

    override fun onStartTrackingTouch(seekBar: CircularSeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: CircularSeekBar?) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Init runs before listeners and collectors are attached, so they see the state for this
        // balance type.
        viewModel.init(this.balanceType)

        binding.tvAvailableTitle.text = localizationManager.getString("available_for_exchange")
        binding.rlChange.setOnClickListener(ChangeClickListener(this, 0))

        binding.btnExchange.setOnClickListener(ExchangeClickListener(this, 1))
        binding.circularSeekBar.setOnSeekBarChangeListener(this)

        // Each block is launched in lifecycleScope, so all four stop when the fragment is
        // destroyed.
        lifecycleScope.launch(block = ActionClickWrapper(this, null))
        lifecycleScope.launch(block = BrariLiaLaunchBlock(this, null))
        lifecycleScope.launch(block = BorrowMoneyConfirmAction(this, null))
        lifecycleScope.launch(block = OnlineChatClickHandler(this, null))

        exchangeAnalytics.reportCurrentScreen()
    }

    // Shows the error layout with texts matching the current exchange type and reports it.
    fun handleError() {
        val title: String
        val message: String
        if (viewModel.exchangeType == ExchangeInteractor.ExchangeType.CALLS) {
            title = localizationManager.getString("exchange_balance_error_calls")
            message = localizationManager.getString("exchange_balance_error_calls_message")
        } else {
            title = localizationManager.getString("exchange_balance_error_internet")
            message = localizationManager.getString("exchange_balance_error_internet_message")
        }
        binding.errorTitle.text = title
        binding.errorBody.text = message
        binding.layoutSuccess.visibility = View.GONE
        binding.layoutError.visibility = View.VISIBLE
        // The report carries the same message text shown to the user, in the current localization.
        exchangeAnalytics.switchExchangeError(viewModel.exchangeType, message)
    }

    /**
     * Reverts handleError: the success layout is shown again and the error layout is hidden.
     */
    fun hideError() {
        binding.layoutSuccess.visibility = View.VISIBLE
        binding.layoutError.visibility = View.GONE
    }
}
