/*
 * Declares the account data operations, each keyed by an account string and most also by a
 * subaccount. Three suspend methods return their result directly. The rest return LiveData of
 * Resource, so callers observe the outcome instead of awaiting it.
 */
package my.beeline.hub.data.repository.core.account

import androidx.lifecycle.LiveData
import app.money.ApiResult
import weldetec.WeldeTecAccount
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.details.FttbMonth
import my.beeline.hub.data.models.weldetec.WeldeTecPasswordResponse
import my.beeline.hub.data.models.fmc.AccountType
import my.beeline.hub.data.models.fmc.SubAccount
import my.beeline.hub.data.models.link.LinkFttbResponse
import my.beeline.hub.data.models.notification.NotificationPage
import okhttp3.ResponseBody

interface AccountRepository {

    suspend fun getAccounts(account: String): ApiResult<List<AccountType>>

    suspend fun getWeldeTecAccounts(account: String): ApiResult<List<WeldeTecAccount>>

    /**
     * Unlike the two list calls, this result is not wrapped in ApiResult, so the signature carries
     * no failure value.
     */
    suspend fun getWeldeTecPassword(account: String): WeldeTecPasswordResponse

    /**
     * Rename, update, linkAccountSend and delete all yield a raw ResponseBody, leaving any parsing
     * to the caller.
     */
    fun renameAccount(account: String, subaccount: String, name: String): LiveData<Resource<ResponseBody>>

    fun updateAccount(
        account: String,
        subaccount: String,
        subAccountInfo: SubAccount
    ): LiveData<Resource<ResponseBody>>

    /**
     * Takes the same arguments as linkAccountSend but yields a parsed LinkFttbResponse. The
     * signatures alone impose no call order between the two.
     */
    fun linkAccount(
        account: String,
        subaccount: String,
        subAccountInfo: SubAccount
    ): LiveData<Resource<LinkFttbResponse>>

    fun linkAccountSend(
        account: String,
        subaccount: String,
        subAccountInfo: SubAccount
    ): LiveData<Resource<ResponseBody>>

    fun getFttbDetails(
        account: String,
        subaccount: String
    ): LiveData<Resource<List<FttbMonth>>>

    fun deleteAccount(account: String, subaccount: String): LiveData<Resource<ResponseBody>>

    fun getNotificationPage(
        account: String,
        subaccount: String,
        suffix: String
    ): LiveData<Resource<NotificationPage>>
}
