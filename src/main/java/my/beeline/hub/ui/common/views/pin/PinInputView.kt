/*
 * A keypad GridLayout that inflates its key layout into itself and binds the result. Taps on the
 * digit keys, the biometric key and the cancel key become PinAction values sent to one replaceable
 * listener. The listener is read at tap time, so it can be set or swapped after construction, and
 * taps while it is null are dropped. showBiometric switches the biometric key between visible and
 * gone.
 */
package my.beeline.hub.ui.common.views.pin

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.GridLayout
import androidx.compose.runtime.internal.StabilityInferred
import my.beeline.hub.R
import my.beeline.hub.databinding.InputPinKeyboardBinding

@StabilityInferred(parameters = 0)
class PinInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : GridLayout(context, attrs, defStyleAttr) {

    /**
     * Nullable lambda. setOnClickListener below writes it, and callers can also assign the
     * property directly.
     */
    var clickListener: ((PinAction) -> Unit)? = null

    val binding: InputPinKeyboardBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.input_pin_keyboard, this)

        // bind(this) finds the keys because inflate attached the keyboard layout to this view as
        // its parent.
        binding = InputPinKeyboardBinding.bind(this)

        // Each digit key sends PinAction.Number with its own digit, for example a tap on tvPin7
        // delivers Number(7). The ten handlers differ only in view and value.
        binding.tvPin0.setOnClickListener {
            clickListener?.invoke(
                PinAction.Number(
                    0
                )
            )
        }

        binding.tvPin1.setOnClickListener {
            clickListener?.invoke(
                PinAction.Number(
                    1
                )
            )
        }

        binding.tvPin2.setOnClickListener {
            clickListener?.invoke(
                PinAction.Number(
                    2
                )
            )
        }

        binding.tvPin3.setOnClickListener {
            clickListener?.invoke(
                PinAction.Number(
                    3
                )
            )
        }

        binding.tvPin4.setOnClickListener {
            clickListener?.invoke(
                PinAction.Number(
                    4
                )
            )
        }

        binding.tvPin5.setOnClickListener {
            clickListener?.invoke(
                PinAction.Number(
                    5
                )
            )
        }

        binding.tvPin6.setOnClickListener {
            clickListener?.invoke(
                PinAction.Number(
                    6
                )
            )
        }

        binding.tvPin7.setOnClickListener {
            clickListener?.invoke(
                PinAction.Number(
                    7
                )
            )
        }

        binding.tvPin8.setOnClickListener {
            clickListener?.invoke(
                PinAction.Number(
                    8
                )
            )
        }

        binding.tvPin9.setOnClickListener {
            clickListener?.invoke(
                PinAction.Number(
                    9
                )
            )
        }

        // Biometric and Cancel create a new instance on every tap and carry no data, so receivers
        // must tell them apart by type, not identity.
        binding.tvPinBiometric.setOnClickListener {
            clickListener?.invoke(
                PinAction.Biometric()
            )
        }

        binding.tvPinCancel.setOnClickListener {
            clickListener?.invoke(
                PinAction.Cancel()
            )
        }
    }

    fun showBiometric(isVisible: Boolean) {
        // GONE rather than INVISIBLE, so the hidden key takes no layout space.
        if (isVisible) binding.tvPinBiometric.visibility = View.VISIBLE
        else binding.tvPinBiometric.visibility = View.GONE
    }

    /**
     * This overload takes a PinAction lambda, so it does not replace
     * View.setOnClickListener(View.OnClickListener), which still targets the whole grid.
     */
    fun setOnClickListener(onClick: (PinAction) -> Unit) {
        clickListener = onClick
    }

    @StabilityInferred(parameters = 1)
    sealed class PinAction {
        class Number(val number: Int) : PinAction()
        class Cancel : PinAction()
        class Biometric : PinAction()
    }
}
