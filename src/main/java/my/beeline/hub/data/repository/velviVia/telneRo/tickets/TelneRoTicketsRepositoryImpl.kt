/*
 * Loads paged tickets, single receipts and receipt PDFs, and requests a win payout, all through
 * VelviViaApi with the stored token, phone number, language and a client version tag. Every method
 * subscribes on the io scheduler, observes on the main thread and posts loading at subscription,
 * then success with the body or the Resource that getError builds from the throwable. Each call
 * returns a new LiveData at once, before its request completes.
 */
package my.beeline.hub.data.repository.velviVia.telneRo.tickets

import androidx.lifecycle.MutableLiveData
import app.velvivia.api.VelviViaApi
import my.beeline.hub.data.models.velviVia.telneRo.TelneRoRequestWin
import my.beeline.hub.data.models.velviVia.telneRo.TelneRoRequestWinResponse
import my.beeline.hub.data.models.velviVia.telneRo.TelneRoTicketReceipt
import my.beeline.hub.data.models.velviVia.telneRo.TelneRoTicketsModel
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.BaseRepositoryImpl
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import my.beeline.hub.metadata.PackageInfoService

/**
 * Also implements the happy_star tickets interface, so one instance can be bound to either type.
 */
class TelneRoTicketsRepositoryImpl(
    private val api: VelviViaApi,
    private val preferences: Preferences,
    gson: Gson,
    packageInfoService: PackageInfoService,
) : BaseRepositoryImpl(gson), TelneRoTicketsRepository,
    my.beeline.hub.data.repository.beeline_pay.happy_star.tickets.TelneRoTicketsRepository {

    /**
     * Built once at construction, e.g. versionName 4.10.0 gives mb_android_4.10.0.
     */
    private val mbVersionName = "mb_android_${packageInfoService.versionName}"

    /**
     * The page is sent unchanged alongside the fixed size of 15; this method does no range check,
     * so page numbering follows the API.
     */
    override fun getTickets(page: Int): MutableLiveData<Resource<List<TelneRoTicketsModel>>> {
        val liveData = MutableLiveData<Resource<List<TelneRoTicketsModel>>>()
        api.getTelneRoTickets(
            preferences.authToken,
            preferences.phoneNumber,
            preferences.appLanguage,
            mbVersionName,
            page,
            PAGE_SIZE
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                liveData.postValue(Resource.loading(null))
            }
            .subscribe(
                {
                    liveData.postValue(Resource.success(it))
                }, {
                    liveData.postValue(getError(it))
                }
            )
        return liveData
    }

    /**
     * The id goes second, right after the token, unlike the list and win calls, matching this API
     * method's parameter order.
     */
    override fun getReceipt(id: Long): MutableLiveData<Resource<TelneRoTicketReceipt>> {
        val liveData = MutableLiveData<Resource<TelneRoTicketReceipt>>()
        api.getTelneRoTicketReceipt(
            preferences.authToken,
            id,
            preferences.phoneNumber,
            preferences.appLanguage,
            mbVersionName,
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                liveData.postValue(Resource.loading(null))
            }
            .subscribe(
                {
                    liveData.postValue(Resource.success(it))
                }, {
                    liveData.postValue(getError(it))
                }
            )
        return liveData
    }

    /**
     * The bet id is wrapped in a TelneRoRequestWin body rather than sent as a separate argument.
     */
    override fun requestWin(betId: Long): MutableLiveData<Resource<TelneRoRequestWinResponse>> {
        val liveData = MutableLiveData<Resource<TelneRoRequestWinResponse>>()
        api.requestTelneRoWin(
            preferences.authToken,
            preferences.phoneNumber,
            preferences.appLanguage,
            mbVersionName,
            TelneRoRequestWin(betId)
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                liveData.postValue(Resource.loading(null))
            }
            .subscribe(
                {
                    liveData.postValue(Resource.success(it))
                }, {
                    liveData.postValue(getError(it))
                }
            )

        return liveData
    }

    /**
     * Delivers the raw OkHttp ResponseBody unread; whoever reads it must also close it, because an
     * unclosed body holds its connection.
     */
    override fun downloadPdf(id: Long): MutableLiveData<Resource<ResponseBody>> {
        val liveData = MutableLiveData<Resource<ResponseBody>>()
        api.getTelneRoTicketReceiptPdf(
            preferences.authToken,
            id,
            preferences.phoneNumber,
            preferences.appLanguage,
            mbVersionName,
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                liveData.postValue(Resource.loading(null))
            }
            .subscribe(
                {
                    liveData.postValue(Resource.success(it))
                }, {
                    liveData.postValue(getError(it))
                }
            )
        return liveData
    }

    companion object {
        /**
         * Fixed number of tickets asked for per page in getTickets.
         */
        private const val PAGE_SIZE = 15
    }
}
