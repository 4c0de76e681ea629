/*
 * Loads top actions from AccountDataSource and builds them into a TopActionsLayout. The isFavorite
 * flag marks whether the list holds the user's favorites. Any result other than Success becomes
 * the single Error object, so failure details are not kept.
 */
package showcase.favorites

import app.account.AccountInfo2
import app.datasource.AccountDataSource
import mapping.buildTopActionsLayout
import app.money.Success

class TopActionsRepository(
    private val api: AccountDataSource,
    private val mapper: AccountInfo2
) {
    sealed interface TopActionsResult {
        data class Success(val topActions: TopActionsLayout) : TopActionsResult
        data object Error : TopActionsResult
    }

    /**
     * The regular list comes from getSportsEvents and is built with isFavorite set to false.
     */
    suspend fun fetchTopActions(): TopActionsResult {
        return when (val result = api.getSportsEvents()) {
            is Success -> {
                val topActions = result.value.buildTopActionsLayout(isFavorite = false)
                TopActionsResult.Success(topActions)
            }
            else -> TopActionsResult.Error
        }
    }

    /**
     * Same flow as fetchTopActions, but it uses the favorites endpoint and isFavorite true.
     */
    suspend fun fetchFavoriteTopActions(): TopActionsResult {
        return when (val result = api.getFavoriteTopActions()) {
            is Success -> {
                val topActions = result.value.buildTopActionsLayout(isFavorite = true)
                TopActionsResult.Success(topActions)
            }
            else -> TopActionsResult.Error
        }
    }


}
