/*
 * Contract for fetching game data keyed by device id, and also by account for every method but
 * prizes; each method returns LiveData whose Resource wraps a GameResponse, or a GameStatsResponse
 * for stats.
 */
package my.beeline.hub.game.repository

import androidx.lifecycle.LiveData
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.game.GameResponse
import my.beeline.hub.data.models.game.GameStatsResponse

interface GameRepository {

    fun gamePrizes(
        deviceId: String
    ): LiveData<Resource<GameResponse>>

    fun startGame(
        account: String,
        deviceId: String
    ): LiveData<Resource<GameResponse>>

    fun testGame(
        account: String,
        deviceId: String
    ): LiveData<Resource<GameResponse>>

    fun userStats(
        account: String,
        deviceId: String
    ): LiveData<Resource<GameStatsResponse>>

}
