/*
 * Shows a title-only onboarding row by casting the item to OnboardingSubItem and putting its title
 * into the text view of the bound extra layout.
 */
package my.beeline.hub.ui.onboarding.viewholder

import android.view.View
import my.beeline.hub.databinding.ItemOnboardingExtraBinding
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder

class OnboardingSubItemViewHolder(containerView: View) : DisplayViewHolder(containerView) {

    data class OnboardingSubItem(val title: String) : DisplayItem()

    val binding = ItemOnboardingExtraBinding.bind(containerView)

    override fun bind(item: Any, position: Int) {
        /**
         * An item of any other type throws ClassCastException here.
         */
        val onboardingSubItem = item as OnboardingSubItem
        binding.tvTitle.text = onboardingSubItem.title
    }

}
