/*
 * Fetches category models and creates game sessions through VelviViaApi, sending the stored auth
 * token, phone number, app language and a client version tag with each request. Both methods
 * create a new MutableLiveData, run the API call on the io scheduler, observe it on the main
 * thread and post loading, then success or the Resource that getError builds. The LiveData is
 * returned before the request finishes, so callers must observe it.
 */
package my.beeline.hub.data.repository.velviVia.telneRo.category

import androidx.lifecycle.MutableLiveData
import app.velvivia.api.VelviViaApi
import my.beeline.hub.data.models.velviVia.telneRo.GameInitModel
import my.beeline.hub.data.models.velviVia.telneRo.TelneRoCategoryModel
import my.beeline.hub.data.models.velviVia.telneRo.TelneRoGameSessionModel
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.BaseRepositoryImpl
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import my.beeline.hub.metadata.PackageInfoService

/**
 * Also implements the happy_star category interface, so one instance can be bound to either type.
 */
class TelneRoCategoryRepositoryImpl(
    private val api: VelviViaApi,
    private val preferences: Preferences,
    gson: Gson,
    packageInfoService: PackageInfoService,
) : BaseRepositoryImpl(gson), TelneRoCategoryRepository,
    my.beeline.hub.data.repository.beeline_pay.happy_star.category.TelneRoCategoryRepository {

    /**
     * Built once at construction, e.g. versionName 4.10.0 gives mb_android_4.10.0, and sent as the
     * version argument on every request.
     */
    private val mbVersionName = "mb_android_${packageInfoService.versionName}"

    override fun getGames(): MutableLiveData<Resource<List<TelneRoCategoryModel>>> {
        val liveData = MutableLiveData<Resource<List<TelneRoCategoryModel>>>()
        api.getTelneRoCategories(
            preferences.authToken,
            preferences.phoneNumber,
            preferences.appLanguage,
            mbVersionName
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // Runs when subscribe is called, before any response; since postValue keeps only
                // the latest pending value, a very fast result can replace loading before
                // observers see it.
                liveData.postValue(Resource.loading(null))
            }
            .subscribe(
                {
                    liveData.postValue(Resource.success(it))
                }, {
                    // The throwable is not rethrown; getError turns it into a Resource, so
                    // failures reach callers only through this LiveData.
                    liveData.postValue(getError(it))
                }
            )

        // Each call makes a new LiveData and a new request, so calling twice gives two independent
        // streams.
        return liveData
    }

    override fun initGame(game: GameInitModel): MutableLiveData<Resource<TelneRoGameSessionModel>> {
        val liveData = MutableLiveData<Resource<TelneRoGameSessionModel>>()
        api.createTelneRoGameSession(
            preferences.authToken,
            preferences.phoneNumber,
            preferences.appLanguage,
            mbVersionName,
            game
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
}
