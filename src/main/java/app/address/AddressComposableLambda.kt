/*
 * Packs four behaviours into one two-argument function, chosen by kind. Kinds 0, 1 and any value
 * above 2 treat the arguments as a Composer and flags and render AddressScreen, TitleText or
 * LoadingContent. Kind 2 treats them as a field and a new text and writes that text into the
 * delivery view model's state.
 */
package app.address

import address.AddressComponent
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.designsystem.loading.LoadingContent
import app.designsystem.text.TitleText
import deliveryaddress.DeliveryAddressContract
import delivery.DeliveryComponentImpl

/**
 * What target must be depends on kind, and a mismatched target or argument type throws
 * ClassCastException inside invoke.
 */
internal class AddressComposableLambda(
    val kind: Int,
    val target: Any,
) : Function2<Any?, Any?, Unit> {

    /**
     * Fixes kind to 2, so instances built this way always take the field-update branch.
     */
    constructor(component: DeliveryComponentImpl) : this(2, component)

    override fun invoke(first: Any?, second: Any?) {
        when (kind) {
            0 -> {
                val composer = first as Composer
                // The cast result is unused; it only checks that the second argument is an Int.
                second as Int
                val changed = updateChangedFlags(1)
                AddressScreen(target as AddressComponent, composer, changed)
            }

            1 -> {
                val composer = first as Composer
                second as Int
                val changed = updateChangedFlags(1)
                TitleText(target as String, composer, changed)
            }

            2 -> {
                val field = first as DeliveryAddressContract.AddressField
                val newValue = second as String
                val vm = (target as DeliveryComponentImpl).viewModel
                // Compare-and-set retry: if another update replaces the state between the read and
                // compareAndSet, the write fails and the loop rereads, so that update is not
                // overwritten.
                while (true) {
                    val current = vm.state.value
                    // Exactly one field is replaced per call, e.g. HOUSE with "12" yields a copy
                    // whose house is "12" and whose other fields are unchanged.
                    val updated = when (field) {
                        DeliveryAddressContract.AddressField.STREET -> current.copy(street = newValue)
                        DeliveryAddressContract.AddressField.HOUSE -> current.copy(house = newValue)
                        DeliveryAddressContract.AddressField.FLAT -> current.copy(flat = newValue)
                        DeliveryAddressContract.AddressField.NUMBER -> current.copy(number = newValue)
                        DeliveryAddressContract.AddressField.COMMENT -> current.copy(comment = newValue)
                    }
                    if (vm.state.compareAndSet(current, updated)) break
                }
            }

            else -> {
                val composer = first as Composer
                second as Int
                val changed = updateChangedFlags(1)
                LoadingContent(target as Modifier, composer, changed)
            }
        }
    }
}
