/*
 * Turns the result of a version check into an error-handling verdict. Failure maps to
 * UnknownError, Failure2 maps to NetworkError, and any other result type also falls back to
 * UnknownError.
 */
package actions

import app.money.Failure
import app.money.Failure2
import app.money.Success
import app.telco.api.VersionApi
import app.update.CheckVersionResponseDto
import app.update.UpdateState
import error.handling.ErrorHandler2
import error.handling.ErrorHandler2.ErrorType

internal class ResultActionMapper(private val source: VersionApi) : ErrorHandler2 {
    override suspend fun resolve(): ErrorType {
        return when (val result = source.checkVersion()) {
            is Success -> {
                // A successful check stops the user only when the state is UPDATE_FORCE, and it
                // passes the response url along. Every other state yields Skip.
                if (result.value.state == UpdateState.UPDATE_FORCE) {
                    ErrorType.UpdateRequired(detailsUrl = result.value.url)
                } else {
                    ErrorType.Skip
                }
            }

            is Failure -> ErrorType.UnknownError
            is Failure2 -> ErrorType.NetworkError
            else -> ErrorType.UnknownError
        }
    }
}
