/*
 * Runs a balance exchange screen whose state lives in BrariLiaViewModel. User input goes to the
 * view model and to ExchangeAnalytics: moving the circular seek bar, tapping the swap row and
 * tapping the exchange button. Four flows from the view model drive the view. showError toggles
 * between the success and error layouts, eventFlow sets individual views, updateSeekbarStep moves
 * the bar, and nextAngleField rotates rotationView. balanceType has to be set before
 * onViewCreated, because it is handed to the view model only there.
 */
package my.beeline.hub.balance_exchange

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope

import by.kirich1409.viewbindingdelegate.viewBinding

import kotlinx.coroutines.launch

import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.analytics.ExchangeAnalytics
import my.beeline.hub.balance_exchange.databinding.FragmentBrariLiaBinding
import my.beeline.hub.interactors.exchange.ExchangeInteractor
import my.beeline.hub.ui.common.base.BaseFragment
import my.beeline.hub.ui.common.views.circularSeekbar.CircularSeekBar

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class BrariLiaFragment :
    BaseFragment(),
    CircularSeekBar.OnCircularSeekBarChangeListener {
    val viewModel by viewModel<BrariLiaViewModel>()
    private val binding by viewBinding(FragmentBrariLiaBinding::bind)
    private val analyticsReporter: AnalyticsReporter by inject()
    val exchangeAnalytics: ExchangeAnalytics by inject()

    /**
     * Read only once, in onViewCreated, so setting it after the view exists has no effect on the
     * view model.
     */
    var balanceType: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_balance_exchange, container, false)
    }

    override fun onProgressChanged(circularSeekBar: CircularSeekBar?, progress: Int, fromUser: Boolean) {
        // A zero position disables the button and any other position enables it, so progress 0
        // gives disabled and 3 gives enabled.
        binding.btnExchange.isEnabled = progress != 0
        // Runs both for user drags and for steps pushed from updateSeekbarStep, so the step text
        // follows either source.
        viewModel.updateStepText(progress)
    }

    /**
     * Touch start and end need no handling, because only progress changes affect the screen.
     */
    override fun onStartTrackingTouch(seekBar: CircularSeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: CircularSeekBar?) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before the flows below are collected, so the view model knows the balance type
        // before it emits anything.
        viewModel.init(this.balanceType)

        binding.tvAvailableTitle.text = localizationManager.getString("available_for_exchange")
        binding.rlChange.setOnClickListener {
            // Analytics is called before the fields are swapped, so it records the exchange type
            // that was active at the tap.
            exchangeAnalytics.switchExchange(viewModel.getExchangeType())
            viewModel.changeExchangeFields()
        }

        binding.btnExchange.setOnClickListener {
            // The type and steps are read before onExchangeBtnClicked, so analytics gets the
            // values the user saw when tapping.
            exchangeAnalytics.exchangeClick(viewModel.getExchangeType(), viewModel.steps)
            viewModel.onExchangeBtnClicked()
        }
        binding.circularSeekBar.setOnSeekBarChangeListener(this)

        // Each block is launched in the view's lifecycleScope, so all four stop when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.showError.collect { event ->
                event.getContentIfNotHandled()?.let { if (it) handleError() else hideError() }
            }
        }
        // Unlike the other flows, each value here is rendered directly, with no handled check.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.eventFlow.collect { showEvent(it) } }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.updateSeekbarStep.collect { event ->
                event.getContentIfNotHandled()?.let { step ->
                    // Setting the bar from code does not call its listener, so the step is applied
                    // here as a change the user did not make.
                    binding.circularSeekBar.setProgress(step)
                    onProgressChanged(binding.circularSeekBar, step, false)
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Each emitted value is added to the current target angle rather than replacing it, so
            // emitting 90 twice from 0 leaves it at 180.
            viewModel.nextAngleField.collect { binding.rotationView.nextAngle += it }
        }

        exchangeAnalytics.reportCurrentScreen()
    }

    private fun showEvent(event: BrariLiaEvent) {
        when (event) {
            is BrariLiaEvent.CircleVisiblity -> binding.circularSeekBar.isVisible = event.isCircleVisible
            is BrariLiaEvent.SeekbarMax -> binding.circularSeekBar.maxValue = event.max
            is BrariLiaEvent.BalanceCount -> binding.tvRemainder.text = event.counts.format.format(event.counts.value)
            is BrariLiaEvent.BalanceName -> binding.mvBalanceName.nextText = event.balanceName
            is BrariLiaEvent.NextBalanceName -> binding.mvNextBalanceName.nextText = event.nextBalanceName
            is BrariLiaEvent.SeekbarTextUi -> with(event.seekBarTextUiModel) {
                binding.tvSeekbarValue.text = balanceCount.value
                binding.tvSeekbarUnit.text = balance
            }
            is BrariLiaEvent.AvailableBalance -> with(event.availableBalanceUiModel) {
                // One pattern takes both values as two arguments.
                binding.tvAvailableBalance.text = format.format(firstValue.value, secondValue.value)
            }
            is BrariLiaEvent.ButtonTextUi -> with(event.buttonTextUiModel) {
                // Each amount is first formatted by its own pattern, then both results fill the
                // two slots of the outer pattern.
                binding.btnExchange.text = format.format(fromAmount.format.format(fromAmount.value), toAmount.format.format(toAmount.value))
            }
            is BrariLiaEvent.ExchangeRateEquationUi -> with(event.exchangeRateEquationUiModel) {
                binding.tvExchangeRate.text = format.format(leftValue.format.format(leftValue.value), rightValue.format.format(rightValue.value))
            }
        }
    }

    // Shows the error layout with texts matching the current exchange type and reports it.
    fun handleError() {
        val title: String
        val message: String
        // Every type other than CALLS falls through to the internet texts.
        if (viewModel.getExchangeType() == ExchangeInteractor.ExchangeType.CALLS) {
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
        // Analytics receives the same localized message the user sees.
        exchangeAnalytics.switchExchangeError(viewModel.getExchangeType(), message)
    }

    /**
     * Called when showError emits false.
     */
    fun hideError() {
        binding.layoutSuccess.visibility = View.VISIBLE
        binding.layoutError.visibility = View.GONE
    }
}
