/*
 * Reads and updates account settings through the telco API with RxJava, posting loading, success
 * and error resources to a new LiveData for each call. Both public methods subscribe immediately
 * on the io scheduler and observe on the main thread. On success they write the response into
 * preferences.settings before posting it, and only the update path also sets
 * isNeedRefreshDashboard. Errors go through the inherited getError.
 */
package my.beeline.hub.data.repository.core.settings

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import my.beeline.data.settings.SettingsResponse
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.settings.SettingsPostBody
import my.beeline.hub.data.notifications.NotificationSystemService
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.BaseRepositoryImpl
import app.network4.TelcoApiService
import io.reactivex.internal.functions.Functions
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.operators.maybe.MaybeCallbackObserver
import io.reactivex.schedulers.Schedulers

@SuppressLint("CheckResult")
class SettingsRepositoryImpl constructor(
    val api: TelcoApiService,
    val preferences: Preferences,
    gson: Gson,
    private val notificationSystemService: NotificationSystemService
) : BaseRepositoryImpl(gson),
    SettingsRepository {

    private fun postSettingsLoading(liveData: MutableLiveData<Resource<SettingsResponse>>) {
        liveData.postValue(Resource.loading(null))
    }

    private fun postSettingsSuccess(
        liveData: MutableLiveData<Resource<SettingsResponse>>,
        response: SettingsResponse
    ) {

        // The updated settings are saved and the dashboard refresh flag is raised before the value
        // is posted, so observers reacting to success already see the new preferences.
        preferences.settings = response
        preferences.isNeedRefreshDashboard = true
        liveData.postValue(Resource.success(response))
    }

    private fun postSettingsError(liveData: MutableLiveData<Resource<SettingsResponse>>, error: Throwable) {
        liveData.postValue(getError(error))
    }

    private fun getSettingsLoading(liveData: MutableLiveData<Resource<SettingsResponse>>) {
        liveData.postValue(Resource.loading(null))
    }

    /**
     * This is internal rather than private, so other code in the module can push a settings
     * response into a LiveData and preferences without a network call. Unlike the update path, it
     * leaves isNeedRefreshDashboard untouched.
     */
    internal fun getSettingsSuccess(
        liveData: MutableLiveData<Resource<SettingsResponse>>,
        response: SettingsResponse
    ) {

        preferences.settings = response
        liveData.postValue(Resource.success(response))
    }

    private fun getSettingsError(liveData: MutableLiveData<Resource<SettingsResponse>>, error: Throwable) {
        liveData.postValue(getError(error))
    }

    override fun getSettings(account: String): LiveData<Resource<SettingsResponse>> {
        val liveData = MutableLiveData<Resource<SettingsResponse>>()

        val source = api.getSettings(account)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        // If the Maybe completes empty, only EMPTY_ACTION runs and the LiveData stays at loading.
        // let drops the Disposable and hands back the LiveData at once.
        return source.doOnSubscribe {
            getSettingsLoading(liveData)
        }
            .subscribe(MaybeCallbackObserver<SettingsResponse>(
                { getSettingsSuccess(liveData, it) },
                { getSettingsError(liveData, it) },
                Functions.EMPTY_ACTION
            ))
            .let { liveData }
    }

    override fun postSettings(account: String, body: SettingsPostBody): LiveData<Resource<SettingsResponse>> {
        val liveData = MutableLiveData<Resource<SettingsResponse>>()

        // notificationSystemService.isEnabled() is read once, when postSettings is called, and is
        // sent with the update alongside account and body.
        val source = api.updateSettings(notificationSystemService.isEnabled(), account, body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        return source.doOnSubscribe {
            postSettingsLoading(liveData)
        }
            .subscribe(MaybeCallbackObserver<SettingsResponse>(
                { postSettingsSuccess(liveData, it) },
                { postSettingsError(liveData, it) },
                Functions.EMPTY_ACTION
            ))
            .let { liveData }
    }
}
