/*
 * Shows one main onboarding row: the item's title goes into the title text view and its drawable
 * resource id into the icon image view of the bound layout.
 */
package my.beeline.hub.ui.onboarding.viewholder

import android.view.View
import androidx.annotation.DrawableRes
import my.beeline.hub.databinding.ItemOnboardingMainBinding
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder

class OnboardingItemViewHolder(
    containerView: View,
) : DisplayViewHolder(containerView) {

    data class OnboardingItem(
        val title: String,
        @DrawableRes val iconId: Int,
    ) : DisplayItem()

    private val binding = ItemOnboardingMainBinding.bind(containerView)

    override fun bind(item: Any, position: Int) {
        with(binding) {
            // Any item that is not an OnboardingItem throws ClassCastException here; after the
            // cast, item is smart-cast, so the next lines can read its fields directly.
            val onboardingItem = item as OnboardingItem
            tvTitle.text = onboardingItem.title
            ivIcon.setImageResource(item.iconId)
        }
    }

}
