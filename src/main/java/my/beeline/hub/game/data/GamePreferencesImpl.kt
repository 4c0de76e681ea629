/*
 * Keeps winCount in a private SharedPreferences file. Each read goes straight to the file and
 * returns 0 when nothing is stored, while every write goes through a single editor created once.
 */
package my.beeline.hub.game.data

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson

class GamePreferencesImpl(
    context: Context,
    val gson: Gson
) : GamePreferences {

    private val preferences: SharedPreferences = context.getSharedPreferences("game_preferences", Context.MODE_PRIVATE)
    private val editor: SharedPreferences.Editor = preferences.edit()
    private val winCountKey = "WIN_COUNT"

    override var winCount: Int
        get() = preferences.getInt(winCountKey, 0)
        set(value) {
            // apply stores the value in the background and returns nothing, so write failures are
            // not reported here.
            editor.putInt(winCountKey, value).apply()
        }
}
