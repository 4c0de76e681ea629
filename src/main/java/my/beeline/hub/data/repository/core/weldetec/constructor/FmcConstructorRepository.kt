package my.beeline.hub.data.repository.core.weldetec.constructor

import my.beeline.hub.core.common.ApiResult
import my.beeline.hub.data.models.weldetec.constructor.ConstructorBody
import my.beeline.hub.network.weldetec.FmcConstructorApi
import my.beeline.hub.data.models.weldetec.checkctn.CheckCtnResponseItem
import retrofit2.HttpException
import java.io.IOException

/**
 * The fixed-line price plan constructor's calls, over `FmcConstructorApi`.
 */
class FmcConstructorRepository(
    private val fmcConstructorApi: FmcConstructorApi
) {
    suspend fun changePricePlan(body: ConstructorBody): ApiResult<Unit> =
        fmcConstructorApi.changePricePlan(body)

    // The API throws on failure; the check's callers read an error response as Failure, no response as Failure2.
    suspend fun checkCtn(ctn: List<String>): app.money.ApiResult<ArrayList<CheckCtnResponseItem>> = try {
        app.money.Success(fmcConstructorApi.checkCtn(ctn.toTypedArray()))
    } catch (e: HttpException) {
        app.money.Failure(e.code(), e.message())
    } catch (e: IOException) {
        app.money.Failure2(e)
    }
}
