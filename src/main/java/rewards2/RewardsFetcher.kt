/*
 * Loads rewards from the account data source and maps them to the domain Rewards model, reducing
 * every outcome to Success or Error.
 */
package rewards2

import app.datasource.AccountDataSource
import app.money.Success
import my.beeline.hub.showcase.models.rewards.ShowcaseRewardsResponse
import my.beeline.hub.ui.showcase.feature.rewards.domain.model.Rewards
import my.beeline.hub.ui.showcase.feature.rewards.domain.model.RewardsMapper
import kotlin.coroutines.cancellation.CancellationException

/**
 * Fetches the full rewards content from API
 */
internal class RewardsFetcher(
    private val api: AccountDataSource
) {
    sealed interface RewardsResult {
        data class Success(val rewards: Rewards) : RewardsResult
        data object Error : RewardsResult
    }

    /**
     * Any non-Success API result or thrown exception becomes Error. CancellationException is
     * rethrown so coroutine cancellation reaches the caller instead of being reported as a failed
     * fetch.
     */
    suspend fun fetchRewards(): RewardsResult {
        try {
             val rewardsApiResult = api.getRewards()
             if (rewardsApiResult is Success) {
                 val response: ShowcaseRewardsResponse = rewardsApiResult.value
                 // Maps the API response to the rewards content
                 return RewardsResult.Success(rewards = RewardsMapper.map(response))
             } else {
                 return RewardsResult.Error
             }
        } catch (ex: CancellationException) {
             throw ex
        } catch (ex: Exception) {
             return RewardsResult.Error
        }
    }
}
