package model

import app.display.DisplayItem
import my.beeline.hub.ui.onboarding.OnboardingIllustration

/**
 * The onboarding content loaded for one client type: its title, button name, illustrations and
 * items.
 */
data class SelectedOnboarding(
    val clientType: String,
    val title: String,
    val buttonName: String,
    val onboardingIllustrations: List<OnboardingIllustration>,
    val onboardingItems: List<DisplayItem>,
)
