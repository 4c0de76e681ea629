package app.simply.card

import app.money.ApiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Checks the fixed "CARD_VIEW_ENABLE" key through the repository's api, on the IO dispatcher.
 */
suspend fun SimplyFeatureRepositoryImpl.featureIsAvailable(): ApiResult<FeatureResponse> = withContext(Dispatchers.IO) {
    dataSource.getFeature("CARD_VIEW_ENABLE")
}
