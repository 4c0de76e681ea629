/*
 * Defines reading an account's recently viewed game ids and recording a new view; count and date
 * are optional filters.
 */
package my.beeline.hub.data.games.recent_game

import java.util.Date

interface RecentGameRepository {
    suspend fun getRecentGameIds(
        account: String,
        subAccount: String,
        count: Int? = null,
        date: Date? = null,
    ): List<String>
    fun recordRecentGame(account: String, subAccount: String, gameId: String)
}
