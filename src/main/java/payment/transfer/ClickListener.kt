/*
 * Routes a view click by type: type 0 casts the fragment to PhonePaymentFragment and calls its
 * amount-chip handler, and any other type passes the fragment and view to
 * NumbersFragment.onBackClick.
 */
package payment.transfer

import android.view.View
import androidx.fragment.app.Fragment
import my.beeline.selfservice.ui.buynumber.numbers.NumbersFragment

class ClickListener(
    val type: Int,
    val fragment: Fragment,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> (fragment as PhonePaymentFragment).onAmountChipClicked(v)
            else -> NumbersFragment.onBackClick(fragment as NumbersFragment, v)
        }
    }
}
