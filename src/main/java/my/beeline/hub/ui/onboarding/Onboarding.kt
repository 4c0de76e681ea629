/*
 * Holds one onboarding screen's data: id, slider illustrations, title, button label and list
 * items.
 */
package my.beeline.hub.ui.onboarding

import my.beeline.hub.ui.common.adapter.DisplayItem

class Onboarding(
    val id: String,
    val illustrations: List<OnboardingIllustration>,
    val title: String,
    val buttonName: String,
    val items: List<DisplayItem>
)
