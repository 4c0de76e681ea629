package app.settings2

import TJ.f_2
import TJ.s_2
import app.money.ApiResult
import my.beeline.data.settings.SettingsResponse

interface SettingsApi2 {
    /**
     * The account is substituted into the URL path, not sent as a query parameter.
     */
    @f_2("telco/v2/{account}/settings")
    suspend fun getSettings(@s_2("account") account: String): ApiResult<SettingsResponse>
}
