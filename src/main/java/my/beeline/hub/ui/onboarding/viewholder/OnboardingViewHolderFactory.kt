/*
 * Lists the two onboarding view holder classes with the layout each one inflates, and the two item
 * model classes, for the base factory. Each getter builds a new array on every read.
 */
package my.beeline.hub.ui.onboarding.viewholder

import my.beeline.hub.R
import my.beeline.hub.ui.common.adapter.BaseDisplayViewHolderFactory
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder

class OnboardingViewHolderFactory : BaseDisplayViewHolderFactory() {

    override val types: Array<Pair<Class<out DisplayViewHolder>, Int>>
        get() = arrayOf(
            OnboardingItemViewHolder::class.java to R.layout.item_onboarding_main,
            OnboardingSubItemViewHolder::class.java to R.layout.item_onboarding_extra
        )
    /**
     * Models are listed in the same order as types above: the main item first, then the sub item.
     */
    override val models: Array<Class<out DisplayItem>>
        get() = arrayOf(
            OnboardingItemViewHolder.OnboardingItem::class.java,
            OnboardingSubItemViewHolder.OnboardingSubItem::class.java
        )
}
