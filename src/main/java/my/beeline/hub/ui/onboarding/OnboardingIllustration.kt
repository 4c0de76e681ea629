package my.beeline.hub.ui.onboarding

import androidx.annotation.DrawableRes

/**
 * One slider page: its title, a drawable resource, and maxTitle text that sets the title's line
 * count.
 */
class OnboardingIllustration(
    val title: String,
    @DrawableRes val pictureId: Int,
    val maxTitle: String
)
