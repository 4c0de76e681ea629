/*
 * Builds the offers screen binding from the fragment's already created root view.
 */
package app.detailing.offers

import androidx.fragment.app.Fragment
import my.beeline.hub.databinding.FragmentOffersBinding

class FragmentBindingFactory : Function1<Fragment, FragmentOffersBinding> {
    override fun invoke(fragment: Fragment) = FragmentOffersBinding.bind(fragment.requireView())
}
