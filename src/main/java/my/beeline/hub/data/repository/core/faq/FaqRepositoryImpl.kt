/*
 * Fetches an account's FAQ entries through an Rx call on the io scheduler and exposes the outcome
 * as LiveData. It emits loading first, then either success with the response or an error built by
 * the base class's getError. While the request runs, userAgent's page is set to the help page
 * value, and its dynamic fields are cleared once the stream terminates.
 */
package my.beeline.hub.data.repository.core.faq

import android.annotation.SuppressLint

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.common.base.info.InfoApi
import app.common.base.model.Page

import com.google.gson.Gson

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.custom.UserAgent
import my.beeline.hub.data.models.info.FaqResponse
import my.beeline.hub.data.repository.BaseRepositoryImpl

/**
 * The Disposable returned by subscribe is dropped, which is what the CheckResult suppression
 * covers.
 */
@SuppressLint("CheckResult")
class FaqRepositoryImpl(
    val api: InfoApi,
    gson: Gson,
    private val userAgent: UserAgent,
) : BaseRepositoryImpl(gson), FaqRepository {

    override fun getFaq(account: String): LiveData<Resource<ArrayList<FaqResponse>>> {
        // A new LiveData is created on every call, so each caller observes only its own request.
        val tempLiveData = MutableLiveData<Resource<ArrayList<FaqResponse>>>()

        api.getFaq(account).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                tempLiveData.postValue(Resource.loading(null))
                // This is set on subscribe, before the request goes out, and doAfterTerminate
                // resets it after both success and error.
                userAgent.page = Page.HELP.value
            }.doAfterTerminate { userAgent.unsetDynamicFields() }
            .subscribe({ response -> tempLiveData.postValue(Resource.success(response)) },
                { error -> tempLiveData.postValue(getError(error)) })

        // The LiveData is returned at once and is still empty; postValue delivers the states
        // later.
        return tempLiveData
    }
}
