/*
 * Loads the current user's tickets, single receipts and PDF files, and submits win requests, each
 * through HappyStarApi. Every method reads the auth token, phone number and app language from
 * Preferences at call time and also sends a version string built once. It runs the call on the io
 * scheduler and delivers results on the main thread. The result is posted into a fresh
 * MutableLiveData as loading, then success or the Resource made by getError.
 */
package my.beeline.hub.data.repository.beeline_pay.happy_star.tickets

import androidx.lifecycle.MutableLiveData

import api.HappyStarApi

import com.google.gson.Gson

import mainthread.MainThread

import my.beeline.hub.data.models.velviVia.telneRo.TelneRoRequestWin
import my.beeline.hub.data.models.velviVia.telneRo.TelneRoRequestWinResponse
import my.beeline.hub.data.models.velviVia.telneRo.TelneRoTicketReceipt
import my.beeline.hub.data.models.velviVia.telneRo.TelneRoTicketsModel
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.BaseRepositoryImpl

import network.ResponseContent

import observers.CallbackObserver

import operators.OnSubscribeCall

import my.beeline.hub.metadata.PackageInfoService
import workers.WorkerSchedulers

/**
 * The gson instance is only handed to BaseRepositoryImpl, and packageInfoService is read once, for
 * mbVersionName.
 */
class TelneRoTicketsRepositoryImpl(
    private val api: HappyStarApi,
    private val preferences: Preferences,
    gson: Gson,
    packageInfoService: PackageInfoService
) : BaseRepositoryImpl(gson), TelneRoTicketsRepository {

    /**
     * Built once at construction, so a versionName of "3.4.1" is sent as "mb_android_3.4.1" with
     * every request for this instance's lifetime.
     */
    private val mbVersionName = "mb_android_${packageInfoService.versionName()}"

    override fun downloadPdf(id: Long): MutableLiveData<Resource<ResponseContent>> {
        // A new LiveData per call means each caller sees only this request's states, and nothing
        // is cached or shared between calls.
        val tempLiveData = MutableLiveData<Resource<ResponseContent>>()
        val call = api.downloadPdf(
            preferences.authToken,
            id,
            preferences.phoneNumber,
            preferences.appLanguage,
            mbVersionName
        )
            .runOn(WorkerSchedulers.io).deliverOn(MainThread.scheduler())
        // The block passed to OnSubscribeCall posts loading, and the observer then posts success
        // or error. Because postValue dispatches later on the main thread, a loading value
        // followed quickly by a result may reach observers only as the result.
        OnSubscribeCall(call) { tempLiveData.postValue(Resource.loading(null)) }
            .subscribe(
                CallbackObserver<ResponseContent>(
                    { tempLiveData.postValue(Resource.success(it)) },
                    { tempLiveData.postValue(getError(it)) }
                )
            )

        return tempLiveData
    }

    /**
     * Same flow as downloadPdf, with the id sent as a call argument and the body typed as
     * TelneRoTicketReceipt.
     */
    override fun getReceipt(id: Long): MutableLiveData<Resource<TelneRoTicketReceipt>> {
        val tempLiveData = MutableLiveData<Resource<TelneRoTicketReceipt>>()
        val call = api.getReceipt(
            preferences.authToken,
            id,
            preferences.phoneNumber,
            preferences.appLanguage,
            mbVersionName
        )
            .runOn(WorkerSchedulers.io).deliverOn(MainThread.scheduler())
        OnSubscribeCall(call) { tempLiveData.postValue(Resource.loading(null)) }
            .subscribe(
                CallbackObserver<TelneRoTicketReceipt>(
                    { tempLiveData.postValue(Resource.success(it)) },
                    { tempLiveData.postValue(getError(it)) }
                )
            )

        return tempLiveData
    }

    /**
     * The page number is forwarded unchanged, and the page size is always PAGE_SIZE.
     */
    override fun getTickets(page: Int): MutableLiveData<Resource<List<TelneRoTicketsModel>>> {
        val tempLiveData = MutableLiveData<Resource<List<TelneRoTicketsModel>>>()
        val call = api.getTickets(
            preferences.authToken,
            preferences.phoneNumber,
            preferences.appLanguage,
            mbVersionName,
            page,
            PAGE_SIZE
        )
            .runOn(WorkerSchedulers.io).deliverOn(MainThread.scheduler())
        OnSubscribeCall(call) { tempLiveData.postValue(Resource.loading(null)) }
            .subscribe(
                CallbackObserver<List<TelneRoTicketsModel>>(
                    { tempLiveData.postValue(Resource.success(it)) },
                    { tempLiveData.postValue(getError(it)) }
                )
            )

        return tempLiveData
    }

    /**
     * Unlike the other calls, the bet id travels wrapped in a TelneRoRequestWin body object.
     */
    override fun requestWin(betId: Long): MutableLiveData<Resource<TelneRoRequestWinResponse>> {
        val tempLiveData = MutableLiveData<Resource<TelneRoRequestWinResponse>>()
        val call = api.requestWin(
            preferences.authToken,
            preferences.phoneNumber,
            preferences.appLanguage,
            mbVersionName,
            TelneRoRequestWin(betId)
        )
            .runOn(WorkerSchedulers.io).deliverOn(MainThread.scheduler())
        OnSubscribeCall(call) { tempLiveData.postValue(Resource.loading(null)) }
            .subscribe(
                CallbackObserver<TelneRoRequestWinResponse>(
                    { tempLiveData.postValue(Resource.success(it)) },
                    { tempLiveData.postValue(getError(it)) }
                )
            )

        return tempLiveData
    }

    companion object {
        /**
         * A fixed count of tickets asked for per page by getTickets.
         */
        private const val PAGE_SIZE = 15
    }
}
