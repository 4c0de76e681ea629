/*
 * Builds the fragment's view binding from its existing view, so requireView throws if called
 * before onCreateView returns one.
 */
package my.beeline.hub.payment.setAutoPayment

import androidx.fragment.app.Fragment
import my.beeline.hub.payment.databinding.FragmentSetAutopaymentBinding

class SetAutopaymentBindingFactory : (Fragment) -> FragmentSetAutopaymentBinding {
    override fun invoke(fragment: Fragment): FragmentSetAutopaymentBinding {
        val view = fragment.requireView()
        return FragmentSetAutopaymentBinding.bind(view)
    }

}
