/*
 * Drives a balance-exchange screen: it sets an exchange type on the view model's exchange manager,
 * sends back, exchange and seek-bar input to the view model, and renders what the view model
 * emits. Coroutines tied to the view lifecycle collect three view-model streams. A sealed state
 * stream updates labels, the seek-bar max and visibility. A one-shot event stream moves the seek
 * bar, and a number stream turns the rotation view. Seek-bar changes come back through
 * onProgressChanged into updateStepTextAction on the view model's scope.
 */
package balance.exchange

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.options.ExchangeBalanceHolder
import app.screens3.ExchangeScreen
import app.screens3.ScreenNavigator
import balance.exchange.databinding.FragmentBalanceExchangeBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlinx.coroutines.launch
import localization.Translator
import mathutil.asFlow
import my.beeline.hub.ui.common.views.circularSeekbar.CircularSeekBar
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import my.beeline.hub.R

class BrariLiaFragment : Fragment(),
                                CircularSeekBar.OnCircularSeekBarChangeListener {

    private val screenNavigator: ScreenNavigator by inject()
    private val translator: Translator by inject()
    internal val viewModel: BrariLiaViewModel by viewModel()
    /**
     * Read once in onViewCreated, so it must be set before the view is created. Only the value
     * "internet" takes the first branch; null and any other value take the else branch.
     */
    var exchangeType: String? = null
    private val exchangeScreen: ExchangeScreen by inject()

    /**
     * Binds the view returned by onCreateView, so it is usable only between view creation and
     * destruction.
     */
    internal val binding: FragmentBalanceExchangeBinding by viewBinding(FragmentBalanceExchangeBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        try {
            val balanceInput = viewModel.exchangeManager

            when (exchangeType) {
                "internet" -> {
                    balanceInput.setExchangeType(ExchangeBalanceHolder.ExchangeType.CALLS)
                }

                else -> {
                    balanceInput.setExchangeType(ExchangeBalanceHolder.ExchangeType.INTERNET)
                }
            }
        } catch (e: Exception) {
            // Any exception while setting the type resets the view model's config instead of
            // failing the screen.
            viewModel.config.reset()
        }

        // Runs after the block above, so the swap sees whichever state the type was set to or
        // reset to.
        viewModel.swapExchangeType()


        binding.availableForExchangeLabel.text = translator.translate("available_for_exchange")

        binding.backLayout.setOnClickListener {
            screenNavigator.back()
        }

        binding.exchangeButton.setOnClickListener {
            viewModel.onExchangeButtonClicked()
        }

        // Registering this fragment routes user drags to onProgressChanged.
        binding.circularSeekBar.setOnSeekBarChangeListener(this)

        // Collection is tied to the view lifecycle, so it stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { observeViewModelJob(this@BrariLiaFragment) }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.eventFlowPublic.collect {
                when (it) {
                    is BrariLiaState.SeekbarMax -> {
                        binding.circularSeekBar.max = it.max
                    }
                    is BrariLiaState.BalanceCount -> {
                        // Each state carries a format string and its value, and String.format
                        // fills the placeholder, e.g. "%s GB" with 5 gives "5 GB".
                        val (format, value) = it.counts
                        binding.balanceCountText.text = format.format(value)
                    }
                    is BrariLiaState.ButtonTextUi -> {
                        // Each side is formatted with its own pattern first, and the two results
                        // then fill the outer pattern's two placeholders.
                        val (format, a, b) = it.buttonTextUiModel
                        binding.exchangeButton.text = format.format(
                            a.format.format(a.value),
                            b.format.format(b.value)
                        )
                    }
                    is BrariLiaState.SeekbarTextUi -> {
                        val (percentage, value) = it.seekBarTextUiModel
                        binding.seekBarValueText.text = value.value
                        binding.seekBarPercentText.text = percentage
                    }
                    is BrariLiaState.ExchangeRateEquationUi -> {
                        val (format, a, b) = it.exchangeRateEquationUiModel
                        binding.exchangeRateText.text = format.format(
                            a.format.format(a.value),
                            b.format.format(b.value)
                        )
                    }
                    is BrariLiaState.AvailableBalance -> {
                        val (format, a, b) = it.availableBalanceUiModel
                        // Unlike the equations above, the raw values go into the outer format
                        // without their own patterns.
                        binding.availableBalanceText.text =
                            format.format(a.value, b.value)
                    }
                    is BrariLiaState.BalanceName -> binding.balanceNameView.setNextText(it.balanceName)
                    is BrariLiaState.NextBalanceName -> binding.nextBalanceNameView.setNextText(it.nextBalanceName)
                    is BrariLiaState.CircleVisibility -> {
                        // The circle info and the seek bar are alternatives: one is visible
                        // exactly when the other is gone.
                        binding.circularSeekBar.isGone = !it.isCircleVisible
                        binding.circleInfoLayout.isVisible = it.isCircleVisible
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.visibilityFlow
                .asFlow()
                .collect { event ->
                    val result: Int? = event.consume()
                    // Only a non-null consumed value moves the seek bar.
                    result?.also { progressInt ->
                        if (binding.circularSeekBar.progress == progressInt) {
                            viewModel.viewModelScope.launch {
                                updateStepTextAction(progressInt, viewModel)
                            }
                        }

                        binding.circularSeekBar.progress = progressInt
                    }
                }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.numberFlowPublic.collect {
                // The value is converted with toInt, which drops any fraction before it becomes
                // the next angle.
                binding.rotationView.setNextAngle(it.toInt())
            }
        }

        // Called last, after all listeners and collectors are in place.
        exchangeScreen.show()
    }

    override fun onProgressChanged(progress: Int) {
        // A progress of zero disables the exchange button, so an empty selection cannot be
        // submitted.
        binding.exchangeButton.isEnabled = progress != 0
        // Launched on the view model's scope, so the update is not cancelled with the view.
        viewModel.viewModelScope.launch {
            updateStepTextAction(progress, viewModel)
        }
    }

    /**
     * Inflates the layout that the binding delegate later binds.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_balance_exchange, container,
                                false)
    }
}
