/*
 * Loads game stats on request. Each getGameStats call posts a fresh event, and switchMap moves to
 * the repository's userStats LiveData for the stored phone number and app id. Because postValue is
 * used, several calls made before delivery can merge into one request.
 */
package my.beeline.hub.game.ui.start

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.game.GameStatsResponse
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.game.repository.GameRepository
import my.beeline.hub.ui.common.base.BaseViewModel
import my.beeline.hub.utils.Event

class StatsGameViewModel(
    gameRepository: GameRepository,
    preferences: Preferences
) : BaseViewModel() {

    private val gameEvents = MutableLiveData<Event<Unit>>()

    fun getGameStats() = gameEvents.postValue(Event(Unit))

    /**
     * The phone number and app id are read again on every event, not once at construction.
     */
    val resourceGameStats: LiveData<Resource<GameStatsResponse>> = gameEvents.switchMap {
        return@switchMap gameRepository.userStats(
            preferences.phoneNumber,
            preferences.appId
        )
    }
}
