package my.beeline.hub.ui.onboarding

import my.beeline.hub.ui.common.adapter.DisplayItem

/**
 * A display item carrying only a subtitle string.
 */
class OnboardingSubItem(
    val subtitle: String
) : DisplayItem()
