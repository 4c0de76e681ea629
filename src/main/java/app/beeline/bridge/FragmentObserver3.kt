/*
 * Routes LiveData updates to one of three fragments, chosen by the integer branch fixed at
 * construction, and casts the value and fragment to the types that branch expects. Branch 0 shows
 * a deposit balance string. Branch 1 replaces a transport fragment's cached remote region list,
 * which ScreenObserver later reads. Any other branch fills a transfer phone field from a picked
 * contact. Event payloads that come back null are ignored.
 */
package app.beeline.bridge

import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.balancetransfer.BalanceTransferFragment
import app.phone.CountryCode
import my.beeline.hub.utils.Event
import app.phone.PaymentFormatter
import app.phone.hideKeyboard
import my.beeline.hub.R
import my.beeline.hub.data.models.velviVia.ContactModel
import my.beeline.hub.data.models.velviVia.transport.RemoteConfigRegionItem
import app.transport.TransportFragment

/** Dispatches LiveData updates to [fragment]; [branch] selects the handler. */
class FragmentObserver3(private val branch: Int, private val fragment: Fragment) : Observer<Any?> {

    override fun onChanged(it: Any?) {
        // The branch must match the fragment type, or the casts below throw ClassCastException.
        when (branch) {
            0 -> {
                ((it as Event<*>).getContentIfNotHandled() as String?)?.let {
                    val paymentFragment = fragment as PaymentFragment
                    // The title is joined to the amount with ": " and a trailing tenge sign.
                    paymentFragment.binding.balanceText.text =
                        "${paymentFragment.getString(R.string.bee_route_bishek_deposit_title)}: $it ₸"
                }
            }
            1 -> {
                val transportFragment = fragment as TransportFragment
                val list = it as List<RemoteConfigRegionItem>
                // Clearing before adding replaces the cache instead of appending to it.
                // ScreenObserver builds its region selector by walking this list, so an empty list
                // there yields no matched regions.
                transportFragment.remoteRegions.clear()
                transportFragment.remoteRegions.addAll(list)
            }
            else -> {
                val event = it as Event<*>
                (event.getContentIfNotHandled() as ContactModel?)?.let {
                    val transferFragment = fragment as BalanceTransferFragment
                    // Hides the keyboard and switches the block to its contact view before the
                    // number is written into the field.
                    transferFragment.binding.phoneField.hideKeyboard()
                    transferFragment.binding.contactsBlock.visibility = VISIBLE
                    transferFragment.binding.contactsIcon.visibility = VISIBLE
                    transferFragment.binding.hintView.visibility = GONE
                    PaymentFormatter.applyMask(transferFragment.binding.phoneField, true)

                    val phoneNumber = PaymentFormatter.normalizePhone(it.phone, CountryCode.KZT)

                    transferFragment.binding.phoneField.setText(
                        if (phoneNumber.length == 11) {
                            val operator = phoneNumber.substring(1, 4)
                            val value = phoneNumber.substring(4, 7)
                            val head = phoneNumber.substring(7, 9)
                            val tail = phoneNumber.substring(9, 11)
                            "+7 ($operator) $value-$head-$tail"
                        } else {
                            // Any other length is written unformatted.
                            phoneNumber
                        }
                    )
                }
            }
        }
    }
}
