/*
 * Groups the header's five use cases into one holder, so a consumer receives a single dependency
 * and calls each by name.
 */
package my.beeline.hub.feature.header.domain

internal class HeaderUseCases(
    val getAccount: HeaderGetAccountUseCase,
    val getBonusInfo: HeaderGetBonusInfoUseCase,
    val getRefreshes: HeaderGetRefreshesUseCase,
    val navigateToClickData: HeaderNavigateToClickDataUseCase,
    val navigateToAccounts: HeaderNavigateToAccountsUseCase
)
