/*
 * Implements the game contract over the network API, and all four methods follow one pattern. Each
 * creates a fresh MutableLiveData and runs the matching API call on an IO thread. It posts loading
 * into that holder, then either success or the base class's error result. The LiveData is returned
 * at once, before any value arrives, so callers must observe it to see results, and each call
 * starts its own request.
 */
package my.beeline.hub.game.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.game.GameResponse
import my.beeline.hub.data.models.game.GameStatsResponse
import my.beeline.hub.data.repository.BaseRepositoryImpl
import my.beeline.hub.network.API

class GameRepositoryImpl(
    val api: API,
    gson: Gson
) : BaseRepositoryImpl(gson), GameRepository {

    override fun gamePrizes(
        deviceId: String
    ): LiveData<Resource<GameResponse>> {
        // A new holder per call, so observers of one request never see another request's values.
        val result = MutableLiveData<Resource<GameResponse>>()
        api.gamePrizes(deviceId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // This runs when the chain is subscribed, so loading is the first value posted.
                // postValue accepts calls from any thread, but if success is posted before the
                // main thread handles loading, observers see only the later value.
                result.postValue(Resource.loading(null))
            }
            .subscribe({
                result.postValue(Resource.success(it))
            }, {
                // getError is inherited from BaseRepositoryImpl and turns the failure into the
                // Resource posted here.
                result.postValue(getError(it))
            })
        return result
    }

    override fun startGame(
        account: String,
        deviceId: String
    ): LiveData<Resource<GameResponse>> {
        val result = MutableLiveData<Resource<GameResponse>>()
        api.startGame(account, deviceId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                result.postValue(Resource.loading(null))
            }
            .subscribe({
                result.postValue(Resource.success(it))
            }, {
                result.postValue(getError(it))
            })
        return result
    }

    override fun testGame(
        account: String,
        deviceId: String
    ): LiveData<Resource<GameResponse>> {
        val result = MutableLiveData<Resource<GameResponse>>()
        api.testGame(account, deviceId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                result.postValue(Resource.loading(null))
            }
            .subscribe({
                result.postValue(Resource.success(it))
            }, {
                result.postValue(getError(it))
            })
        return result
    }

    override fun userStats(
        account: String,
        deviceId: String
    ): LiveData<Resource<GameStatsResponse>> {
        val result = MutableLiveData<Resource<GameStatsResponse>>()
        // Same pattern as the methods above, but typed for GameStatsResponse.
        api.userStats(account, deviceId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                result.postValue(Resource.loading(null))
            }
            .subscribe({
                result.postValue(Resource.success(it))
            }, {
                result.postValue(getError(it))
            })
        return result
    }

}
