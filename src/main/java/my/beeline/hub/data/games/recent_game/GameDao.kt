/*
 * Gives Room access to the game_views table. Each insert adds one timestamped view row for an
 * account and sub-account, and each read returns distinct game ids, most recently viewed first.
 * getGameViews picks one of the four queries according to which of count and date are set, so
 * callers never have to choose an overload themselves.
 */
package my.beeline.hub.data.games.recent_game

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import java.util.Date

@Dao
abstract class GameDao {

    fun getGameViews(
        account: String,
        subAccount: String,
        count: Int? = null,
        date: Date? = null
    ) = when {
        // When both count and date are null, the else branch runs and returns every game viewed by
        // that account pair.
        date == null && count != null -> getGameViewsInternal(account, subAccount, count)
        date != null && count == null -> getGameViewsInternal(account, subAccount, date)
        date != null && count != null -> getGameViewsInternal(account, subAccount, date, count)
        else -> getGameViewsInternal(account, subAccount)
    }

    /**
     * Grouping keeps one row per game, ordered by its newest view, however many times the game was viewed.
     */
    @Query("SELECT gameId FROM game_views WHERE account=:account AND subAccount=:subAccount GROUP BY gameId ORDER BY MAX(viewDate) DESC")
    abstract fun getGameViewsInternal(account: String, subAccount: String) : List<String>

    /**
     * For example, a count of 3 with five viewed games returns only the three most recently viewed
     * games.
     */
    @Query("SELECT gameId FROM game_views WHERE account=:account AND subAccount=:subAccount GROUP BY gameId ORDER BY MAX(viewDate) DESC LIMIT :count")
    abstract fun getGameViewsInternal(account: String, subAccount: String, count: Int) : List<String>

    /**
     * The date filter is strict: a view made exactly at date is dropped, and a game is kept only
     * if at least one of its views is newer.
     */
    @Query("SELECT gameId FROM game_views WHERE account=:account AND subAccount=:subAccount AND viewDate > :date GROUP BY gameId ORDER BY MAX(viewDate) DESC")
    abstract fun getGameViewsInternal(account: String, subAccount: String, date: Date) : List<String>

    @Query("SELECT gameId FROM game_views WHERE account=:account AND subAccount=:subAccount AND viewDate > :date GROUP BY gameId ORDER BY MAX(viewDate) DESC LIMIT :count")
    abstract fun getGameViewsInternal(account: String, subAccount: String, date: Date, count: Int) : List<String>

    @Insert
    abstract fun insertGameView(view: GameViewEntity)

    /**
     * viewId keeps its default of 0, so Room generates the key; repeated views of the same game
     * add separate rows.
     */
    fun insertGameView(account: String, subAccount: String, gameId: String, date: Date) = insertGameView(
            GameViewEntity(gameId = gameId, viewDate = date, account = account, subAccount = subAccount)
    )

}
