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

    // Throws on failure (the constructor's own check catches); the use case's form reads an error response as Failure, no response as Failure2.
    suspend fun checkCtn(vararg ctn: String): ArrayList<CheckCtnResponseItem> = fmcConstructorApi.checkCtn(arrayOf(*ctn))

    suspend fun checkCtn(ctn: List<String>): app.money.ApiResult<ArrayList<CheckCtnResponseItem>> = try {
        app.money.Success(checkCtn(*ctn.toTypedArray()))
    } catch (e: HttpException) {
        app.money.Failure(e.code(), e.message())
    } catch (e: IOException) {
        app.money.Failure2(e)
    }
}
