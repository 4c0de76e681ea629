package my.beeline.hub.ui.main

import app.dashboard3.BannerUseCase
import main.navigation.MainTab

/**
 * Loads the fullscreen banner once; a loaded banner becomes the current one and is handed to the
 * activity, which shows it and reports its delivery.
 */
internal suspend fun dashboardBannerLoader(viewModel: MainViewModel) {
    val result = viewModel.dependencies.bannerUseCase.loadBanner()
    if (result is BannerUseCase.BannerResult.Success) {
        viewModel.banner = result.banner
        viewModel.tabEvents.send(result.banner)
    }
}

/**
 * Reports each switch to the business services tab on the view model's interaction flow.
 */
internal suspend fun analyticsSender(viewModel: MainViewModel) {
    viewModel.stateFlow.collect { state ->
        if (state.selectedTabType == MainTab.SIMPLY) {
            viewModel.businessServiceTabAnalyticsInteraction.emit(Unit)
        }
    }
}

/**
 * Reads the unread notification count of the session's sub-account for the messages tab; a guest
 * has none, and a failed read keeps the last count.
 */
internal suspend fun unreadNotificationsCheck(viewModel: MainViewModel) {
    val preferences = viewModel.preferences
    if (!preferences.isAuth) return
    runCatching { viewModel.notificationsRepository.getUnreadNotificationsCount(preferences.subAccount) }
        .onSuccess { viewModel.unreadNotificationsCount.value = it }
}
