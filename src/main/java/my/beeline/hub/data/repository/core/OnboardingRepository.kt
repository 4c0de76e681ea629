package my.beeline.hub.data.repository.core

import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.onboarding.OnboardingClientType
import my.beeline.hub.ui.onboarding.OnboardingIllustration

/**
 * The onboarding content per client type; a client type is the id of one of the tabs that
 * getOnboardingClientTypes returns.
 */
interface OnboardingRepository {
    fun getOnboardingClientTypes(): List<OnboardingClientType>

    fun getOnboardingIllustrations(clientType: String): List<OnboardingIllustration>

    fun getOnboardingTitle(clientType: String): String

    fun getButtonName(clientType: String): String

    fun getOnboardingItems(clientType: String): List<DisplayItem>
}
