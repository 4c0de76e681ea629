/*
 * Checks with the repository whether the stored phone number, prefixed with "7", may register, and
 * maps the reply to one of three outcomes. A registration URL is built only when registration is
 * allowed and a URI is present; otherwise the user counts as registered, and every non-success
 * reply becomes Error.
 */
package my.beeline.hub.ui.beeline_pay_services.velnotix.domain

import android.net.Uri
import app.money.ApiResult
import app.money.Failure
import app.money.Success
import my.beeline.hub.data.models.velviVia.simply.CheckSimplyResponse
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.beeline_pay.SimplyRepository

class VelnoTixUseCase(
    private val repository: SimplyRepository,
    private val preferences: Preferences
) {
    suspend fun execute(): Result {
        return when (val res: ApiResult<CheckSimplyResponse> = repository.checkUser("7" + preferences.phoneNumber)) {
            is Success -> {
                // This assumes checkUser always returns a CheckSimplyResponse on success; any
                // other payload throws here instead of mapping to Error.
                val data = res.data
                // Comparing to true treats a null flag the same as false, so both fall through to
                // IsRegistered.
                if (data.allowRegistration == true) {
                    // A missing uri also yields IsRegistered, not Error; msisdn and lang are
                    // appended after any query parameters the URI already has.
                    data.uri?.let { Uri.parse(it) }?.let { uri ->
                        Result.ShouldRegister(
                            uri.buildUpon()
                                .appendQueryParameter("msisdn", data.msisdn)
                                .appendQueryParameter("lang", preferences.appLanguage)
                                .build()
                                .toString()
                        )
                    } ?: Result.IsRegistered
                } else Result.IsRegistered
            }

            is Failure -> Result.Error
            else -> Result.Error
        }
    }

    /**
     * Being sealed lets callers match these three outcomes exhaustively in a when.
     */
    sealed interface Result {
        object IsRegistered : Result
        object Error : Result
        data class ShouldRegister(val url: String) : Result
    }
}
