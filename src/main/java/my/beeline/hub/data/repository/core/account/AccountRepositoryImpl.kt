/*
 * Account-management repository that passes each request to TelcoApiService and wraps the result
 * for callers. The LiveData methods share one pattern: create a fresh MutableLiveData, run the
 * call on the io scheduler, post loading when subscribed, then post either success with the
 * payload or the value built by the inherited getError. The suspend methods return the service
 * result directly. The one exception is the WeldeTec account list, whose items are rebuilt. The
 * only shared state is the injected api and preferences; preferences.subAccount is read when
 * requesting the password.
 */
package my.beeline.hub.data.repository.core.account

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import io.reactivex.schedulers.Schedulers
import weldetec.WeldeTecAccount
import okhttp3.ResponseBody
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.details.FttbMonth
import my.beeline.hub.data.models.weldetec.WeldeTecPasswordResponse
import my.beeline.hub.data.models.fmc.AccountType
import my.beeline.hub.data.models.fmc.SubAccount
import my.beeline.hub.data.models.link.LinkFttbResponse
import my.beeline.hub.data.models.notification.NotificationPage
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.BaseRepositoryImpl
import app.money.ApiResult
import app.money.Failure
import app.money.Failure2
import app.money.Success
import app.network4.TelcoApiService
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Each subscribe call below returns a Disposable that is not stored, and this annotation stops
 * lint from reporting that.
 */
@SuppressLint("CheckResult")
class AccountRepositoryImpl(
    val api: TelcoApiService,
    val preferences: Preferences,
    gson: Gson
) : BaseRepositoryImpl(gson), AccountRepository {
    override fun linkAccount(
        account: String,
        subaccount: String,
        subAccountInfo: SubAccount
    ): LiveData<Resource<LinkFttbResponse>> {
        // A new LiveData is made on every call, so two calls never share state and each caller
        // observes only its own request.
        val result = MutableLiveData<Resource<LinkFttbResponse>>()
        // postValue works from any thread, so the loading post in doOnSubscribe does not depend on
        // which thread subscribes. Because postValue merges values that arrive before the main
        // thread runs, a fast response can leave observers seeing only the success or error, not
        // loading.
        api.linkAccount(
            account,
            subaccount,
            subAccountInfo
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { result.postValue(Resource.loading(null)) }
            .subscribe({ data ->
                result.postValue(Resource.success(data))
            }, { throwable ->
                val error = getError<Nothing>(throwable)
                // getError comes from BaseRepositoryImpl and turns the throwable into the error
                // Resource that is posted here.
                result.postValue(error)
            })

        // The LiveData is returned at once, before the request finishes; it later receives one
        // final success or error value.
        return result
    }

    override fun linkAccountSend(
        account: String,
        subaccount: String,
        subAccountInfo: SubAccount
    ): LiveData<Resource<ResponseBody>> {
        val result = MutableLiveData<Resource<ResponseBody>>()
        // The payload is the raw ResponseBody, posted without parsing.
        api.linkAccountSend(
            account,
            subaccount,
            subAccountInfo
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { result.postValue(Resource.loading(null)) }
            .subscribe({ data ->
                result.postValue(Resource.success(data))
            }, { throwable ->
                val error = getError<Nothing>(throwable)
                result.postValue(error)
            })

        return result
    }

    override fun updateAccount(
        account: String,
        subaccount: String,
        subAccountInfo: SubAccount
    ): LiveData<Resource<ResponseBody>> {
        val result = MutableLiveData<Resource<ResponseBody>>()

        // This follows the same loading-then-success-or-error sequence as linkAccount, with the
        // sub-account info sent as the update.
        api.updateAccount(
            account,
            subaccount,
            subAccountInfo
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { result.postValue(Resource.loading(null)) }
            .subscribe({ data ->
                result.postValue(Resource.success(data))

            }, { throwable ->
                val error = getError<Nothing>(throwable)
                result.postValue(error)
            })

        return result
    }

    override fun renameAccount(
        account: String,
        subaccount: String,
        name: String
    ): LiveData<Resource<ResponseBody>> {
        val result = MutableLiveData<Resource<ResponseBody>>()
        // The new name is sent as the third argument; the response body is posted without being
        // read.
        api.renameAccount(
            account,
            subaccount,
            name
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { result.postValue(Resource.loading(null)) }
            .subscribe({ data ->
                result.postValue(Resource.success(data))

            }, { throwable ->
                val error = getError<Nothing>(throwable)
                result.postValue(error)
            })
        return result
    }



    override suspend fun getAccounts(account: String): ApiResult<List<AccountType>> {

        // No scheduler or wrapping is applied here, so the ApiResult from the service reaches the
        // caller unchanged.
        val result = api.getAccounts(account)

        return result
    }

    override fun deleteAccount(account: String, subaccount: String): LiveData<Resource<ResponseBody>> {
        val result = MutableLiveData<Resource<ResponseBody>>()
        // Only the account and subaccount identify what is deleted; the success value is the raw
        // response body.
        api.deleteAccount(account, subaccount)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { result.postValue(Resource.loading(null)) }
            .subscribe({ data ->
                result.postValue(Resource.success(data))

            }, { throwable ->
                val error = getError<Nothing>(throwable)
                result.postValue(error)
            })
        return result

    }

    override fun getNotificationPage(
        account: String,
        subaccount: String,
        suffix: String
    ): LiveData<Resource<NotificationPage>> {
        val result = MutableLiveData<Resource<NotificationPage>>()
        api.getNotificationPage(
            account,
            subaccount,
            suffix
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { result.postValue(Resource.loading(null)) }
            .subscribe({ data ->
                result.postValue(Resource.success(data))

            }, { throwable ->
                val error = getError<Nothing>(throwable)
                result.postValue(error)
            })

        return result
    }

    override fun getFttbDetails(account: String, subaccount: String): LiveData<Resource<List<FttbMonth>>> {
        val result = MutableLiveData<Resource<List<FttbMonth>>>()
        api.getFttbDetails(account, subaccount)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { result.postValue(Resource.loading(null)) }
            .subscribe({ data ->
                result.postValue(Resource.success(data.months?:emptyList()))

            }, { throwable ->
                val error = getError<Nothing>(throwable)
                result.postValue(error)
            })


        return result
    }

    override suspend fun getWeldeTecPassword(account: String): WeldeTecPasswordResponse {

        // The JSON body is built by concatenating preferences.subAccount, not the account
        // parameter. For example, a stored subAccount of 123 gives {"account":"123"}, while
        // account goes as the second argument. Exceptions from the call reach the caller directly.
        return api.decodeL2tpParams("{\"account\":\"" + preferences.subAccount + "\"}", account)
    }



    /**
     * On success, each returned item becomes a WeldeTecAccount, and a null address becomes an
     * empty string. For example, an item with account A and no address yields WeldeTecAccount(A,
     * "").
     */
    override suspend fun getWeldeTecAccounts(account: String): ApiResult<List<WeldeTecAccount>> {

        // Each ApiResult branch is rebuilt rather than passed through, because only Success needs
        // its payload mapped; Failure keeps both code and message, Failure2 keeps only its
        // error.
        return when (val result = api.getWeldeTecAccounts(account)) {
            is Failure -> Failure(result.code, result.message)
            is Success -> Success(result.value.map { WeldeTecAccount(it.account , it.address?:"") })
            else -> Failure2((result as Failure2).e)
        }
    }

}
