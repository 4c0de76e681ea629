package app.velvivia.ui

import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.Fragment
import my.beeline.hub.ui.main.dashboard.roaming.country.SelectCountryFragment

/**
 * Text watcher shared by the service id field ([kind] 0) and the country search bar (any other kind).
 */
class FilterTextWatcher(
    val kind: Int,
    val fragment: Fragment,
) : TextWatcher {
    /**
     * For kind 0, stores the entered text as the recipient id.
     */
    override fun afterTextChanged(text: Editable?) {
        // Kind 0 is always created with a PaymentRepeatFragment, so the cast below relies on that
        // pairing.
        val childType = kind
        when (childType) {
            0 -> {
                val repeatFragment = fragment as PaymentRepeatFragment
                val paymentViewViewModel = repeatFragment.viewModel
                // Android passes a non-null Editable here, so the assertion holds for the service
                // id field.
                val str = text!!.toString()
                // Every edit overwrites the recipient id, so the view model always holds
                // the latest raw text, with formatting included.
                paymentViewViewModel.recepientId = str
            }

            else -> {}
        }
    }

    override fun beforeTextChanged(
        str: CharSequence,
        i2: Int,
        i3: Int,
        i4: Int,
    ) {
    }

    /**
     * For the country search bar, toggles the clear icon and filters the countries by the query.
     */
    override fun onTextChanged(
        text: CharSequence?,
        i: Int,
        i2: Int,
        i3: Int,
    ) {
        val childType = kind

        // These values are the Android View constants: 0 is VISIBLE and 8 is GONE.
        var visibility = 0
        when (childType) {
            0 -> {
            }

            else -> {
                // Any kind other than 0 must be paired with a SelectCountryFragment, or this cast
                // throws.
                val selectCountryFragment = fragment as SelectCountryFragment
                // The clear icon shows only while the query has at least one character.
                selectCountryFragment.changeClearIcon(text?.length ?: 0)
                // A null text is treated as an empty query.
                selectCountryFragment.viewModel.searchCountry(text ?: "")
                return
            }
        }
    }
}
