/*
 * Runs the game list and game init requests against HappyStarApi and reports each one through a
 * new MutableLiveData of Resource. Both methods build the same chain: the api call takes the auth
 * token, phone number and language from Preferences, plus the version name. Three callback objects
 * then post loading, success, or an error built by getError. The caller observes the returned live
 * data, and nothing is cached between calls.
 */
package my.beeline.hub.data.repository.beeline_pay.happy_star.category

import R9.a_2
import Y9.j_2
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import da.f_2
import my.beeline.hub.data.models.velviVia.telneRo.GameInitModel
import my.beeline.hub.data.models.velviVia.telneRo.TelneRoCategoryModel
import my.beeline.hub.data.models.velviVia.telneRo.TelneRoGameSessionModel
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.BaseRepositoryImpl
import my.beeline.hub.metadata.PackageInfoService
import remote.HappyStarApi

class TelneRoCategoryRepositoryImpl(
    private val api: HappyStarApi,
    private val preferences: Preferences,
    gson: Gson,
    packageInfoService: PackageInfoService
) : BaseRepositoryImpl(gson), TelneRoCategoryRepository {

    /**
     * Built once at construction and sent with both requests; for example, version name 5.2.0
     * gives mb_android_5.2.0.
     */
    private val mbVersionName = "mb_android_" + packageInfoService.versionName()

    override fun getGames(): MutableLiveData<Resource<List<TelneRoCategoryModel>>> {
        // Each call makes its own live data, so separate calls never share state or see each
        // other's results.
        val tempLiveData = MutableLiveData<Resource<List<TelneRoCategoryModel>>>()
        // Preferences are read at call time, so a changed token or language applies to the next
        // request.
        val games = api.getGames(
            token = preferences.authToken,
            msisdn = preferences.phoneNumber,
            language = preferences.appLanguage,
            mbVersionName = mbVersionName
        )
            .n(na.a_2.b)
            .l(a_2.a())
        // Posts loading on subscribe, then the result or the mapped error
        f_2(games, TelneRoCategoryRepositoryImplGetGames1(tempLiveData))
            .a(
                j_2(
                    TelneRoCategoryRepositoryImplGetGames2(tempLiveData),
                    TelneRoCategoryRepositoryImplGetGames3(tempLiveData, this)
                )
            )
        // The live data starts with no value; results reach it only through the three callbacks
        // built above.
        return tempLiveData
    }

    override fun initGame(game: GameInitModel): MutableLiveData<Resource<TelneRoGameSessionModel>> {
        // Same pattern as getGames: a new live data per call, filled only by the callbacks.
        val tempLiveData = MutableLiveData<Resource<TelneRoGameSessionModel>>()
        // Sends the GameInitModel as the request, together with the same Preferences values and
        // version name as getGames.
        val session = api.initGame(
            token = preferences.authToken,
            msisdn = preferences.phoneNumber,
            language = preferences.appLanguage,
            mbVersionName = mbVersionName,
            request = game
        )
            .n(na.a_2.b)
            .l(a_2.a())
        // Posts loading on subscribe, then the result or the mapped error
        f_2(session, TelneRoCategoryRepositoryImplInitGame1(tempLiveData))
            .a(
                j_2(
                    TelneRoCategoryRepositoryImplInitGame2(tempLiveData),
                    TelneRoCategoryRepositoryImplInitGame3(tempLiveData, this)
                )
            )
        return tempLiveData
    }
}
