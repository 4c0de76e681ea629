/*
 * An onboarding display item that carries only a title text.
 */
package app.onboarding3

import app.display.DisplayItem

data class OnboardingSubItem(
    val title: String
) : DisplayItem()
