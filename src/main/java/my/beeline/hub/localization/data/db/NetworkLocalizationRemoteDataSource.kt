/*
 * Adapts the localization API to the remote data source contract by turning API results into
 * Success or Error.
 */
package my.beeline.hub.localization.data.db

import my.beeline.hub.core.common.ApiSuccess
import my.beeline.hub.localization.data.api.LocalizationApi

internal class NetworkLocalizationRemoteDataSource(
    private val api: LocalizationApi
) : LocalizationRemoteDataSource {

    override suspend fun getLocalizations(locale: String): LocalizationRemoteDataSource.Result {
        // Only an ApiSuccess carries data through; any other API result becomes Error.
        return when (val result = api.getLocalizations(locale)) {
            is ApiSuccess -> LocalizationRemoteDataSource.Result.Success(result.data)
            else -> LocalizationRemoteDataSource.Result.Error
        }
    }
}
