/*
 * Maps one game view to a game_views row. viewId defaults to 0, which lets Room assign the key on
 * insert, so several rows may share the same game, account and sub-account.
 */
package my.beeline.hub.data.games.recent_game

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity(tableName = "game_views")
data class GameViewEntity(
                          val gameId: String,
                          val viewDate: Date,
                          val account: String,
                          val subAccount: String,
                          @PrimaryKey(autoGenerate = true)
                          val viewId: Int = 0)
