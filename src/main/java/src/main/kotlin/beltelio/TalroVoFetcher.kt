package beltelio

import app.datasource.AccountDataSource
import app.money.Failure
import app.money.Success
import app.ime.AppUtils
import my.beeline.hub.showcase.models.sportRails.TalroVoActivatedEventsResponse
import app.sport.model.RailModel
import my.beeline.hub.showcase.models.sportRails.TalroVoResponse

class TalroVoFetcher(
    private val api: AccountDataSource
) {
    /**
     * Any failed or unexpected result from the matches request, or any thrown exception, collapses
     * to Error.
     */
    suspend fun fetchTalroVo(): TalroVoResult {
        try {
            val apiResult = api.getMatchesForAccount()
            if (apiResult is Success<*>) {
                val talroVo = apiResult.value as TalroVoResponse

                // The activated-matches request runs only after the matches request succeeded.
                return when (val activatedResult = api.getActivatedMatches()) {
                    is Success<*> -> {
                        @Suppress("UNCHECKED_CAST")
                        val activatedMatches = activatedResult.value as List<TalroVoActivatedEventsResponse>
                        TalroVoResult.Success(
                            talroVo = AppUtils.mapTalroVo(talroVo, activatedMatches)
                        )
                    }
                    // A failed request for activated matches still yields the rail, without them
                    is Failure -> TalroVoResult.Success(
                        talroVo = AppUtils.mapTalroVo(talroVo, null)
                    )
                    else -> TalroVoResult.Error
                }
            } else {
                return TalroVoResult.Error
            }
        } catch (e: Exception) {
            return TalroVoResult.Error
        }
    }

    /**
     * Error carries no detail, so callers cannot tell which request failed.
     */
    sealed interface TalroVoResult {

        data object Error : TalroVoResult

        data class Success(val talroVo: RailModel) : TalroVoResult
    }
}
