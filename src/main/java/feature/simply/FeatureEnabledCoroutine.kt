package feature.simply

import app.money.ApiResult

//Метод проверки включенности фичи BLOCK_FORTE_SDK_MB
internal suspend fun SettingsHolder.featureEnabledCoroutine(): ApiResult<FeatureResponse> {
    // The key is fixed, so this call only ever asks about that one feature.
    return settings.getFeature("BLOCK_FORTE_SDK_MB")
}
