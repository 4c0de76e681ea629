package my.beeline.hub.ui.onboarding

import my.beeline.hub.ui.common.adapter.DisplayItem

/**
 * A display item carrying a title and an icon id.
 */
class OnboardingMainItem(
    val title: String,
    val iconId: Int
) : DisplayItem()
