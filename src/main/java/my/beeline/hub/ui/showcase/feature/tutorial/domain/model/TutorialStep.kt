/*
 * Names the onboarding steps; ShowcaseTutorial fixes their order separately.
 */
package my.beeline.hub.ui.showcase.feature.tutorial.domain.model

enum class TutorialStep {
    STORIES,
    SERVICES,
    OTHER
}
