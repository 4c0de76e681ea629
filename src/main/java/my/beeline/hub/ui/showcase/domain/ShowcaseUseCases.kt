/*
 * Bundles the three showcase use cases so they can be injected together.
 */
package my.beeline.hub.ui.showcase.domain

internal class ShowcaseUseCases(
    val refreshShowcase: RefreshShowcaseUseCase,
    val refreshBonuses: RefreshBonusesUseCase,
    val getCategories: GetShowcaseCategoriesUseCase
)
