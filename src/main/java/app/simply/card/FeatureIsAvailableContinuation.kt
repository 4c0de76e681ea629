package app.simply.card

import app.money.ApiResult

/**
 * Checks the fixed "CARD_VIEW_ENABLE" key through the repository's api.
 */
suspend fun SimplyFeatureRepositoryImpl.featureIsAvailable(): ApiResult<FeatureResponse> {
    return api.getFeature("CARD_VIEW_ENABLE")
}
