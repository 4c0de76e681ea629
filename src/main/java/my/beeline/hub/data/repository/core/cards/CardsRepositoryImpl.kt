/*
 * Carries out the card operations by calling the api service on an IO thread and turning each
 * reply into a Resource posted to a fresh LiveData. All three methods take the same path: loading
 * is posted when the request is subscribed, then either success with the reply or whatever
 * getError builds from the failure. The gson instance is only handed on to BaseRepositoryImpl.
 */
package my.beeline.hub.data.repository.core.cards

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import j.a.a.u.a as ApiService
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.payment.Card
import my.beeline.hub.data.models.payment.CardRequestBody
import my.beeline.hub.data.repository.BaseRepositoryImpl
import q2.g0
import w1.k.c.k

/**
 * The Disposable from each subscribe is dropped, so a request runs to its end with no way to
 * cancel it, and this annotation silences the lint check about that ignored result.
 */
@SuppressLint("CheckResult")
class CardsRepositoryImpl(
        val api: ApiService,
        gson: k
) : BaseRepositoryImpl(gson), CardsRepository {
    /**
     * Each call starts its own request at once, even before anyone observes the returned LiveData,
     * so calling twice sends two requests.
     */
    override fun getCards(account: String): LiveData<Resource<List<Card>>> {
        val responseLiveData = MutableLiveData<Resource<List<Card>>>()

        api.getCards(account)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // postValue is used because this runs on the thread that calls subscribe;
                    // pending posted values are merged, so an observer may see only the final
                    // result if the reply comes quickly.
                    responseLiveData.postValue(Resource.loading(null))
                }
                .subscribe(
                        {
                            responseLiveData.postValue(Resource.success(it))
                        },
                        {
                            responseLiveData.postValue(getError(it))
                        },
                )

        return responseLiveData
    }

    override fun putCard(account: String, payId: Int, body: CardRequestBody): LiveData<Resource<g0>> {
        val responseLiveData = MutableLiveData<Resource<g0>>()

        api.putCard(account, payId, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    responseLiveData.postValue(Resource.loading(null))
                }
                .subscribe(
                        {
                            responseLiveData.postValue(Resource.success(it))
                        },
                        {
                            responseLiveData.postValue(getError(it))
                        },
                )

        return responseLiveData
    }

    override fun deleteCard(account: String, payId: Int): LiveData<Resource<g0>> {
        val responseLiveData = MutableLiveData<Resource<g0>>()

        api.deleteCard(account, payId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    responseLiveData.postValue(Resource.loading(null))
                }
                .subscribe(
                        {
                            responseLiveData.postValue(Resource.success(it))
                        },
                        {
                            responseLiveData.postValue(getError(it))
                        },
                )

        return responseLiveData
    }
}
