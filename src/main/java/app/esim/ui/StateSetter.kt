/*
 * A setter lambda whose behavior depends on kind: 0 stores an IntSize's height, 1 stores a
 * PaymentCardModel, and any other value stores a String. The secondary constructor always uses
 * kind 2.
 */
package app.esim.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize
import my.beeline.hub.sdd.Element
import paymentcard.PaymentCardModel

/**
 * Лямбда, которая устанавливает значение в MutableState.
 *
 */
class StateSetter(
    private val state: MutableState<Any?>,
    private val kind: Int,
) : Function1<Any?, Unit> {

    constructor(element: Element, state: MutableState<Any?>) : this(state, 2)

    override fun invoke(value: Any?) {
        // If a value has the wrong type for its kind, the cast throws ClassCastException.
        when (kind) {

            0 -> {
                val newValue = (value as IntSize).height
                state.value = newValue
            }

            1 -> {
                val newValue = value as PaymentCardModel
                state.value = newValue
            }

            // Не больше 4 символов
            else -> {
                val newValue = value as String
                // Longer strings are dropped and the state keeps its previous value; "12345"
                // leaves it unchanged.
                if (newValue.length <= 4) {
                    state.value = newValue
                }
            }
        }
    }
}
