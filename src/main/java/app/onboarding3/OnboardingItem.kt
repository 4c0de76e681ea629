/*
 * An onboarding display item that pairs a title with a drawable resource icon.
 */
package app.onboarding3

import androidx.annotation.DrawableRes
import app.display.DisplayItem

data class OnboardingItem(
    val title: String,
    @DrawableRes val iconId: Int
) : DisplayItem()
