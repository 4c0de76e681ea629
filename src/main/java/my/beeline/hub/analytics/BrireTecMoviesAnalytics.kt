/*
 * Reports analytics for the movies screen under a fixed screen name. Opening the external app
 * sends an event with no parameters, and picking a film sends one carrying the film's id.
 */
package my.beeline.hub.analytics

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class BrireTecMoviesAnalytics(
    analyticsEventReporter: AnalyticsReporter,
) : AnalyticsScreen(analyticsEventReporter) {
    override val screenName: String = "screen_movies"

    fun clickBrireTecGoAtMoviesScreen() {
        reportEvent("briretec_films_go_app", Bundle())
    }

    fun clickMovieAtMoviesScreen(movieId: String) {
        reportEvent(
            "briretec_film_watch",
            Bundle().apply {
                // A null movieId is not possible here, because the parameter type is non-nullable.
                putString("id", movieId)
            },
        )
    }
}
