/*
 * Forwards both repository calls to GameDao and stamps each recorded view with the current time.
 */
package my.beeline.hub.data.games.recent_game

import java.util.Date

class RecentGameRepositoryImpl constructor(
    val gameDao: GameDao,
): RecentGameRepository {

    /**
     * count and date pass through unchanged, so leaving both null returns every viewed game.
     */
    override suspend fun getRecentGameIds(
        account: String, subAccount: String, count: Int?, date: Date?) = gameDao.getGameViews(account, subAccount, count, date)

    override fun recordRecentGame(account: String, subAccount: String, gameId: String) = gameDao.insertGameView(account, subAccount, gameId, Date())
}
