/*
 * Gives a ViewPager2 one page per product category in the tariff constructor data. Each category's
 * displayType chooses the fragment: a constructor page, a ready-made list page, or an empty
 * Fragment for any other value. The isMNP flag is passed to both real page types.
 */
package my.beeline.selfservice.ui.buynumber.adapters

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import my.beeline.selfservice.entity.number.TariffConstructorData
import my.beeline.selfservice.ui.buynumber.priceplan.constructor.PricePlanConstructorFragment
import my.beeline.selfservice.ui.buynumber.priceplan.ready.VelveRiaV2Fragment

class VelveRiaConstructorViewPagerAdapter(
    private val constructorData: TariffConstructorData,
    currentFragment: Fragment,
    private val isMNP: Boolean = false
) : FragmentStateAdapter(currentFragment) {

    /**
     * The page count equals the number of categories, and position indexes that list directly.
     */
    override fun getItemCount(): Int = constructorData.productCategories.size

    override fun createFragment(position: Int): Fragment {
        return constructorData.productCategories[position].let {
            // An unknown displayType produces a blank Fragment rather than failing.
            when (it.displayType) {
                "CONSTRUCTOR" -> {
                    PricePlanConstructorFragment.create(constructorData, it.id, isMNP)
                }
                "LIST" -> {
                    // The flag is added under the key "MNP" after create returns; requireArguments
                    // throws if create left the fragment with no arguments bundle.
                    VelveRiaV2Fragment.create(it.id).apply { requireArguments().putBoolean("MNP", isMNP) }
                }
                else -> Fragment()
            }
        }
    }

}
