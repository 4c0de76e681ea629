/*
 * Loads the movies showcase for the current sub-account and device, and turns the repository
 * outcome into a two-case Result. A Success response's data is mapped into Movies, together with
 * the translated details-link text. A Failure or Failure2 response, any other response type, or
 * any thrown exception all yield Error.
 */
package app.movies2

import app.account.AccountInfo2
import app.device3.TokenProvider
import app.money.Failure
import app.money.Failure2
import app.money.Success
import localization.Translator
import my.beeline.hub.coredata.models.showcase.ui.briretec.Movies
import my.beeline.hub.data.briretec.BriretecRepository
import my.beeline.hub.data.briretec.models.movies.MoviesResponse
import my.beeline.hub.ui.showcase.feature.movies.domain.model.MoviesMapper
import org.koin.core.component.KoinComponent

class MoviesInteractor(
    private val profileSource: AccountInfo2,
    private val moviesRepository: BriretecRepository,
    private val resourceProvider: Translator,
    private val tokenProvider: TokenProvider,
) : KoinComponent {
    sealed interface Result {
        data class Success(
            val movies: Movies,
        ) : Result

        data object Error : Result
    }

    suspend fun loadMovies(): Result {
        try {
            val subAccount = profileSource.getSubAccount()
            val moviesResponse = moviesRepository.getMovies(subAccount, tokenProvider.getDeviceId(), true)
            // Error is the default, so a response that matches none of the three checks below also
            // ends as Error.
            var result: Result = Result.Error
            if (moviesResponse is Success<*>) {
                // The cast requires the success payload to be a MoviesResponse. Any other payload
                // throws ClassCastException, which the catch below turns into Error.
                val movies = MoviesMapper.map(moviesResponse.data as MoviesResponse, resourceProvider.translate("showcase.movies.details.link"))
                result = Result.Success(movies)
            }
            if (moviesResponse is Failure<*>) {
                result = Result.Error
            }
            if (moviesResponse is Failure2<*>) {
                result = Result.Error
            }
            return result
        } catch (e: Exception) {
            return Result.Error
        }
    }
}
