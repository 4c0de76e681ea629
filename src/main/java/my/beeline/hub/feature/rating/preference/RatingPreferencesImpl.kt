/*
 * Stores the rating services list as one JSON string in private shared preferences, using Gson to
 * write it and, with a generic type token, to read it back. A missing key yields an empty list
 * instead of parsing.
 */
package my.beeline.hub.feature.rating.preference

import android.content.Context
import androidx.core.content.edit
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import my.beeline.hub.feature.rating.api.models.RatingService

class RatingPreferencesImpl(context: Context, val gson: Gson) : RatingPreferences {
    private val preferences = context.getSharedPreferences(
        SHARED_PREFERENCES_KEY,
        Context.MODE_PRIVATE
    )

    override fun getRatingScreens(): List<RatingService> {
        val serializedScreens =
            preferences.getString(KEY_RATING_SCREENS, null) ?: return emptyList()
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // RatingService objects rather than untyped maps.
        val tokenType = object : TypeToken<List<RatingService>>() {}.type
        return gson.fromJson(serializedScreens, tokenType)
    }

    override fun setRatingScreens(ratingScreens: List<RatingService>) {
        val serializedScreens = gson.toJson(ratingScreens)
        // With its default arguments this edit helper applies the write asynchronously rather than
        // committing synchronously.
        preferences.edit {
            putString(KEY_RATING_SCREENS, serializedScreens)
        }
    }

    companion object {
        private const val SHARED_PREFERENCES_KEY = "RatingPreferences"
        private const val KEY_RATING_SCREENS = "RATING_SCREENS"
    }
}
