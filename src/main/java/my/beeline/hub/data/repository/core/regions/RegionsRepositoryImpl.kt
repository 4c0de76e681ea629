/*
 * Loads regions from the telco API with RxJava and reports progress through a new LiveData for
 * each call. getRegions subscribes at once on the io scheduler and posts a loading resource on
 * subscribe. It then posts a success or error resource when the Maybe finishes on the main thread,
 * and the three post helpers are the only writers.
 */
package my.beeline.hub.data.repository.core.regions

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.settings.Region
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.BaseRepositoryImpl
import app.network4.TelcoApiService
import io.reactivex.internal.functions.Functions
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.operators.maybe.MaybeCallbackObserver
import io.reactivex.schedulers.Schedulers

@SuppressLint("CheckResult")
class RegionsRepositoryImpl constructor(
    val api: TelcoApiService,
    val preferences: Preferences,
    gson: Gson
) : BaseRepositoryImpl(gson),
    RegionsRepository {

    private fun postLoading(liveData: MutableLiveData<Resource<Region>>) {
        liveData.postValue(Resource.loading(null))
    }

    private fun postSuccess(liveData: MutableLiveData<Resource<Region>>, response: Region) {
        liveData.postValue(Resource.success(response))
    }

    /**
     * Errors are turned into a resource by the inherited getError.
     */
    private fun postError(liveData: MutableLiveData<Resource<Region>>, error: Throwable) {
        liveData.postValue(getError(error))
    }

    override fun getRegions(): LiveData<Resource<Region>> {
        val liveData = MutableLiveData<Resource<Region>>()

        val source = api.getRegions()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        // The LiveData is returned immediately, before any result arrives, and the Disposable from
        // subscribe is dropped. If the Maybe completes without a value, EMPTY_ACTION runs and the
        // LiveData keeps the loading resource.
        return source.doOnSubscribe {
            postLoading(liveData)
        }
            .subscribe(MaybeCallbackObserver<Region>(
                { postSuccess(liveData, it) },
                { postError(liveData, it) },
                Functions.EMPTY_ACTION
            ))
            .let { liveData }
    }
}
