/*
 * Wraps the self-service SIM-change repository for callers, passing the cached sub-account to the
 * calls that need it and running most of them on the injected dispatcher, which defaults to
 * Dispatchers.IO. Delivery state moves between steps through the local CSA table: pickDeliveryType
 * stores the chosen type under id 0, and startProcessAfterVerification reads it back. So a
 * successful pickDeliveryType must come before startProcessAfterVerification. Selfie verification
 * compresses the photo first and then uploads it as multipart form data.
 */
package my.beeline.selfservice.domain

import android.graphics.Bitmap

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import my.beeline.hub.core.common.ApiError
import my.beeline.hub.core.common.ApiException
import my.beeline.hub.core.common.ApiSuccess
import my.beeline.hub.data.models.custom.Resource2
import my.beeline.hub.data.models.custom.UserAgent
import my.beeline.hub.data.preferences.Preferences
import my.beeline.selfservice.ASimManagerRepository
import my.beeline.selfservice.ScreensDto
import my.beeline.selfservice.data.CSAData
import my.beeline.selfservice.data.CSADataDao
import my.beeline.selfservice.data.CacheProvider
import my.beeline.selfservice.data.IdDataDao
import my.beeline.selfservice.entity.CSEsimSupport
import my.beeline.selfservice.entity.Dictionary
import my.beeline.selfservice.entity.OrderContent
import my.beeline.selfservice.entity.PaymentWebPageURL
import my.beeline.selfservice.entity.SimInfo
import my.beeline.selfservice.entity.StartProcessCSA
import my.beeline.selfservice.entity.delivery.DeliveryFormData
import my.beeline.selfservice.network.DeliveryType
import my.beeline.selfservice.utils.ImageUtils2

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class ASimManagerInteractor(
    val preferences: Preferences,
    private val repo: ASimManagerRepository,
    cache: CacheProvider,
    private val idDataDao: IdDataDao,
    private val csaDataDao: CSADataDao,
    private val userAgent: UserAgent,
    internal val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * Reads preferences.subAccount only on first access and keeps that value for the life of this
     * instance, so later changes to the preference are not seen here.
     */
    private val subAccountLazy = lazy {
        preferences.subAccount
    }

    suspend fun getStatus(skipError: Boolean = false) = withContext(dispatcher) {
        repo.getProcessStatus(subAccountLazy.value)
    }

    suspend fun verifySelfie(photo: Bitmap?) = withContext(dispatcher) {
        // Maps the compression outcome to the result: an ApiException is rewrapped, and an
        // ApiError becomes an ApiException whose message is the code and message joined by a
        // space, for example "400 Bad request". Only success reaches the upload.
        when (val result = ImageUtils2.suspendCompressImage(photo)) {
            is ApiException -> ApiException(result.e)
            is ApiSuccess -> {
                val requestFile =
                    result.data.toRequestBody("application/octet-stream".toMediaType())

                val fileToUpload =
                    MultipartBody.Part.createFormData("personPhoto", "personPhoto.jpg", requestFile)

                // Unlike most calls here, the selfie request is keyed by the phone number rather
                // than the sub-account.
                val hex = preferences.phoneNumber

                repo.verifySelfie(hex, "SIM_CHANGE", fileToUpload)
            }
            is ApiError -> ApiException(Throwable("${result.code} ${result.message}"))
        }
    }


    suspend fun getOrderContentById(id: String) = withContext(dispatcher) {
        repo.getOrderContentById(subAccountLazy.value, id)
    }


    suspend fun validateIMSI(imsi: String) = withContext(dispatcher) {
        repo.validateIMSI(subAccountLazy.value, SimInfo(imsi))
    }

    /**
     * Has no withContext, so the repository call runs in the caller's coroutine context.
     */
    suspend fun setPayFromBalance(payment: Boolean) =
        repo.setPayFromBalance(payment)

    /**
     * The repository call runs in the caller's context, and only the local insert switches to the
     * dispatcher.
     */
    suspend fun pickDeliveryType(type: DeliveryType): Resource2<ScreensDto> {
        val result = repo.pickDeliveryType(type)
        // The type is stored only when the repository reports success, so a failed pick leaves any
        // earlier stored type in place.
        if (result is Resource2.Success) {
            withContext(dispatcher) {
                // Id 0 is the fixed key that startProcessAfterVerification later reads.
                csaDataDao.insert(CSAData(0, type.name))
            }
        }
        return result
    }

    suspend fun getDeliveryRegions() = withContext(dispatcher) {
        repo.getDeliveryRegions()
    }

    /**
     * Runs in the caller's context, like getOrderDetail, because there is no dispatcher switch.
     */
    suspend fun setDeliveryInfo(deliveryFormData: DeliveryFormData): Resource2<ScreensDto> {
        val hex = subAccountLazy.value
        return repo.setDeliveryInfo(hex, deliveryFormData)
    }

    suspend fun sendMNPIsEsimSupported(esimSupport: CSEsimSupport) =
        withContext(dispatcher) {
            repo.sendMNPIsEsimSupported(subAccountLazy.value, esimSupport)
        }

    suspend fun getOrderDetail(): Resource2<OrderContent> = repo.getOrderDetail()

    suspend fun getPaymentWebPageUrl(): Resource2<PaymentWebPageURL> = withContext(dispatcher) {
        repo.getPaymentWebPageURL()
    }

    suspend fun getPaymentStatus(paymentId: String): Resource2<ScreensDto> = withContext(dispatcher) {
        repo.getPaymentStatus(subAccountLazy.value, paymentId)
    }

    suspend fun getFirstScreen() = withContext(dispatcher) {
        repo.getFirstScreen(subAccountLazy.value)
    }

    suspend fun getReason(): Resource2<List<Dictionary>> = withContext(dispatcher) {
        repo.getReasons()
    }

    suspend fun startProcessAfterVerification() = withContext(dispatcher) {
        // The process ID is left null, and the delivery type comes from the row that
        // pickDeliveryType saved. The device ID, model name and the "ANDROID" platform tag come
        // from the user agent.
        val csa = StartProcessCSA(
            null,
            csaDataDao.getByIdSuspend(0).deliveryType,
            userAgent.deviceId,
            userAgent.getDeviceModelName(),
            "ANDROID"
        )

        repo.startProcess(subAccountLazy.value, csa)
    }

    /**
     * This call and cancelOrder pass no sub-account to the repository.
     */
    suspend fun makePayment() = withContext(dispatcher) {
        repo.makePayment()
    }

    suspend fun cancelOrder() = withContext(dispatcher) {
        repo.cancelOrder()
    }
}
