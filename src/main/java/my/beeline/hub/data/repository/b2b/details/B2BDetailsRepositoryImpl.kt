/*
 * Loads postpaid details and detail periods from TelcoApiService with RxJava, and returns a new
 * LiveData of Resource for each call. Details are kept in an LruCache keyed by account, subaccount
 * and period. A call without force answers from that cache without a request. A forced call or a
 * cache miss posts loading, then either success, which also stores the result, or an error mapped
 * by getError. Periods are not cached. Each access to the shared cache synchronizes on it.
 */
package my.beeline.hub.data.repository.b2b.details

import android.annotation.SuppressLint
import android.util.LruCache
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.details.PostpaidDetailsResponse
import my.beeline.hub.data.models.details.PostpaidPeriodResponse
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.BaseRepositoryImpl
import app.network4.TelcoApiService
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.maybe.MaybeCallbackObserver
import io.reactivex.schedulers.Schedulers

@SuppressLint("CheckResult")
class B2BDetailsRepositoryImpl(val api: TelcoApiService,
                               val preferences: Preferences,
                               gson: Gson) : BaseRepositoryImpl(gson), B2BDetailsRepository {

    /**
     * Keyed by account, subaccount and period; the size counts entries since sizeOf is not
     * overridden.
     */
    val postpaidDetailsCache = LruCache<Triple<String, String, Long>, PostpaidDetailsResponse>(1024 * 1024 * 4)

    override fun getPostpaidDetails(force: Boolean, account: String, subaccount: String, period: Long): LiveData<Resource<PostpaidDetailsResponse?>> {
        val liveData = MutableLiveData<Resource<PostpaidDetailsResponse?>>()
        val key = Triple(account, subaccount, period)
        // force only skips the cache read; the fresh response still replaces the cached entry
        // below.
        if (!force) {
            synchronized(postpaidDetailsCache) {
                // On a hit, success is posted and the method returns before any request is built.
                postpaidDetailsCache[key]?.apply {
                    liveData.postValue(Resource.success(this))
                    return liveData
                }
            }
        }
        // Posts the loading state as soon as the request is subscribed.
        (
            api.getPostpaidDetails(account, subaccount, period.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        ).doOnSubscribe {
            liveData.postValue(Resource.loading(null))
        }
            .subscribe(
                MaybeCallbackObserver(
                    {
                        synchronized(postpaidDetailsCache) {
                            // put replaces any entry stored for the same key in the meantime.
                            postpaidDetailsCache.put(key, it)
                        }
                        liveData.postValue(Resource.success(it))
                    },
                    {
                        // Errors are not cached, so the next call for the same key sends the
                        // request again.
                        liveData.postValue(getError(it))
                    },
                    Functions.EMPTY_ACTION
                )
            )

        return liveData
    }

    /**
     * Same flow as getPostpaidDetails without the cache, so every call makes a network request.
     */
    override fun getPostpaidDetailsPeriod(account: String, subaccount: String): LiveData<Resource<PostpaidPeriodResponse?>> {
        val liveData = MutableLiveData<Resource<PostpaidPeriodResponse?>>()
        // Posts the loading state as soon as the request is subscribed.
        (
            api.getPostpaidDetailsPeriod(account, subaccount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        ).doOnSubscribe {
            liveData.postValue(Resource.loading(null))
        }
            .subscribe(
                MaybeCallbackObserver(
                    {
                        liveData.postValue(Resource.success(it))
                    },
                    {
                        liveData.postValue(getError(it))
                    },
                    Functions.EMPTY_ACTION
                )
            )

        return liveData
    }
}
