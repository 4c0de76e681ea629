package app.esim.portation

import app.money.ApiResult
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.selfservice.data.PortationDao
import my.beeline.selfservice.data.PortationData
import my.beeline.selfservice.entity.EsimData
import my.beeline.selfservice.entity.EsimSupport
import okhttp3.ResponseBody

/**
 * Forwards every call to one of two APIs or the DAO; the method names here differ from the calls
 * they make (the Kotlin form of `PortationRepositoryImpl.java`, which is its decompiled form).
 */
class PortationRepositoryImpl(
    @JvmField val esimSupportService: MnpApi,
    @JvmField val portationService: AuthApi,
    @JvmField val portationDao: PortationDao
) : PortationRepository {

    // Delegates to submitEsimSupport on the MNP API.
    override suspend fun loadEsimSupport(esimSupport: EsimSupport): ApiResult<MessageScreen> =
        esimSupportService.submitEsimSupport(esimSupport)

    // Reads portation data through the DAO, always with 0 as its first argument.
    override suspend fun getPortationData(): PortationData? = portationDao.getPortationData(0)

    override suspend fun fetchPortation(account: String): ApiResult<MessageScreen> =
        portationService.checkPortable(account)

    // Despite its name, this returns the eSIM certificate request.
    override suspend fun submitPortation(): ApiResult<EsimData> = esimSupportService.getEsimCertificate()

    // Calls activateTempNumber rather than a status lookup.
    override suspend fun getPortationStatus(): ApiResult<MessageScreen> = esimSupportService.activateTempNumber()

    // Returns the process status from the MNP API.
    override suspend fun checkPortationEligibility(): ApiResult<ResponseBody> = esimSupportService.getProcessStatus()

    // Sends an OTP to the given string through the auth API.
    override suspend fun updatePortation(account: String): ApiResult<ResponseBody> = portationService.sendOtp(account)
}
