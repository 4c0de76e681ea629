package my.beeline.hub.data.repository.core

import app.display.DisplayItem
import my.beeline.hub.ui.onboarding.OnboardingIllustration
import ui.onboarding.OnboardingTab

/**
 * The onboarding content per client type; a client type is the id of one of the tabs that
 * getOnboardingClientTypes returns.
 */
interface OnboardingRepository {
    fun getOnboardingClientTypes(): List<OnboardingTab>

    fun getOnboardingIllustrations(clientType: String): List<OnboardingIllustration>

    fun getOnboardingTitle(clientType: String): String

    fun getButtonName(clientType: String): String

    fun getOnboardingItems(clientType: String): List<DisplayItem>
}
