/*
 * Implements OfferRepository over TelcoApiService. Each LiveData method makes a fresh
 * MutableLiveData, runs the Rx call on the io scheduler, posts loading when subscription starts,
 * then posts success or the Resource built by getError, and returns the LiveData at once, before
 * any value arrives. The suspend methods forward to suspend API calls and return their ApiResult
 * unchanged. Only getVelveria writes shared state, storing its result in preferences.
 */
package my.beeline.hub.data.repository.core.offer

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.money.ApiResult
import app.network4.TelcoApiService
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import my.beeline.hub.coredata.models.OfferData
import my.beeline.hub.data.models.bls.OfferResponse
import my.beeline.hub.data.models.bls.PricePlanCatalog
import my.beeline.hub.data.models.bls.VelveRia
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.offers.OffersRequest
import my.beeline.hub.data.models.offers.RoamingCountries
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.BaseRepositoryImpl

/**
 * The Disposables returned by subscribe are not kept, so callers cannot cancel a request; each
 * runs until the API call completes or fails.
 */
@SuppressLint("CheckResult")
class OfferRepositoryImpl(
    val api: TelcoApiService,
    val preferences: Preferences,
    gson: Gson
) : OfferRepository,
    BaseRepositoryImpl(gson) {

    override fun getRoamingCountries(id: String): LiveData<Resource<RoamingCountries>> {
        // A new LiveData per call, so repeated calls start separate requests and observers of an
        // earlier LiveData never see later results.
        val data = MutableLiveData<Resource<RoamingCountries>>()
        // postValue is used for every update, so it can be called from any thread; observers see
        // loading first, then exactly one success or error.
        api.getRoamingCountries(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { data.postValue(Resource.loading(null)) }
            .subscribe({
                data.postValue(Resource.success(it))
            }, {
                // getError, from BaseRepositoryImpl, turns the Throwable into an error Resource,
                // so failures reach observers instead of being thrown to the caller.
                data.postValue(getError(it))
            })
        return data
    }

    override fun getVelveria(
        account: String,
        subaccount: String,
        body: OffersRequest
    ): LiveData<Resource<VelveRia>> {
        val data = MutableLiveData<Resource<VelveRia>>()
        // Only catalog and the two channel ids are taken from body, in that order.
        api.getVelveRia(
            account,
            subaccount,
            body.catalog,
            body.blsChannelId,
            body.blsSalesChannelId
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { data.postValue(Resource.loading(null)) }
            .subscribe({
                // Stored before success is posted, so an observer reacting to success can read it
                // back from preferences; an error leaves the stored value as it was.
                preferences.velveria = it
                data.postValue(Resource.success(it))
            }, {
                data.postValue(getError(it))
            })
        return data
    }

    override fun getPriceplanCatalog(
        account: String,
        subAccount: String
    ): LiveData<Resource<PricePlanCatalog>> {
        val data = MutableLiveData<Resource<PricePlanCatalog>>()
        // The third argument is the fixed string "app", the same value the suspend variant passes.
        api.getPricePlanCatalog(account, subAccount, "app")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { data.postValue(Resource.loading(null)) }
            .subscribe({
                data.postValue(Resource.success(it))
            }, {
                data.postValue(getError(it))
            })
        return data
    }

    override suspend fun getPricePlanCatalog(account: String, subAccount: String): ApiResult<PricePlanCatalog> =
        api.fetchPricePlanCatalog(account, subAccount, "app")

    override fun getOfferServices(
        account: String,
        subaccount: String,
        body: OffersRequest
    ): LiveData<Resource<List<OfferData>>> {
        val data = MutableLiveData<Resource<List<OfferData>>>()
        // Unlike getVelveria, the whole body is passed to the API.
        api.getOfferServices(account, subaccount, body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { data.postValue(Resource.loading(null)) }
            .subscribe({
                // Only the offers list is exposed; other fields of the response are dropped.
                data.postValue(Resource.success(it.offers))
            }, {
                data.postValue(getError(it))
            })
        return data
    }

    /**
     * The API takes the channel ids before catalog, the reverse of the order used in getVelveria.
     */
    override suspend fun getOfferById(
        account: String,
        subAccount: String,
        id: String,
        body: OffersRequest
    ): ApiResult<OfferResponse> = api.getOffers(
        account,
        subAccount,
        id,
        body.blsChannelId,
        body.blsSalesChannelId,
        body.catalog
    )

    override fun getContentOfferById(offerId: String): LiveData<Resource<OfferData>> {
        val data = MutableLiveData<Resource<OfferData>>()
        api.getContentOfferById(offerId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { data.postValue(Resource.loading(null)) }
            .subscribe({
                data.postValue(Resource.success(it))
            }, {
                data.postValue(getError(it))
            })
        return data
    }
}
