/*
 * A single GET that loads the reset password information for an account, with the account placed
 * in the URL path.
 */
package weldetec.api

import retrofit2.http.GET
import retrofit2.http.Path
import my.beeline.hub.data.models.weldetec.changepassword.ChangePasswordInfoResponse
import app.money.ApiResult

interface ResetPasswordInfoApi {

    @GET("api/v2/fttb/reset-password/{account}")
    suspend fun getResetPasswordInfo(
        @Path("account") account: String
    ): ApiResult<ChangePasswordInfoResponse>
}
