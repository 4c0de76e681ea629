/*
 * Holds a single constant naming the onboarding stories category.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.simply.stories

object SimplyStories {
    const val STORIES_CATEGORY = "simply_embassy_onboarding_stories"
}
