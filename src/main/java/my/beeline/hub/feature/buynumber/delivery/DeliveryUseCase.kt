/*
 * Starts the number-purchase process. It reads the stored identity document for the buy-number
 * purpose and the stored number record, then combines them with the given delivery info into one
 * request for BuyNumberApi. The API response is turned into a Result that carries either the
 * returned server-driven design or a Throwable.
 */
package my.beeline.hub.feature.buynumber.delivery

import my.beeline.hub.core.common.ApiError
import my.beeline.hub.core.common.ApiException
import my.beeline.hub.core.common.ApiSuccess
import my.beeline.hub.feature.buynumber.data.BuyNumberApi
import my.beeline.hub.sdd.ServerDrivenDesignDto
import my.beeline.selfservice.data.DeliveryInfo
import my.beeline.selfservice.data.GovData
import my.beeline.selfservice.data.IdDataDao
import my.beeline.selfservice.data.NumberDao
import my.beeline.selfservice.data.StartProcessRequest

class DeliveryUseCase(
    private val buyNumberApi: BuyNumberApi,
    private val idDataDao: IdDataDao,
    private val numberDao: NumberDao,
) {
    suspend fun startProcess(deliveryInfo: DeliveryInfo): Result {
        // If no identity data is stored, every document field is sent as null.
        val idData = idDataDao.getByPurposeV2("purposeBuyNumber")
        val number = numberDao.getByIdV2(0)
        var result = Result()

        val govData = GovData(
            docNumber = idData?.docNumber,
            firstName = idData?.firstName,
            lastName = idData?.lastName,
            gender = idData?.gender,
            middleName = idData?.middleName,
            issueDate = idData?.issueDate,
            expirationDate = idData?.expirationDate,
            birthDate = idData?.birthDate,
            issuer = idData?.issuer,
            docType = idData?.docTypeValue,
            iin = idData?.iin,
            country = if (idData?.iin.isNullOrEmpty()) {
                null
            } else {
                "KAZ"
            },
        )

        val data = StartProcessRequest(
            document = govData,
            number = number.msisdn,
            categoryId = number.numberCategoryId,
            numberCategoryPrice = number.price,
            priceplanId = number.priceplanId,
            deliveryInfo = deliveryInfo
        )

        val response = buyNumberApi.startProcess(data)

        // If the response matches none of the three checks below, the Result is returned with both
        // fields null.
        if (response is ApiError) {
            // An API error becomes a Throwable whose message holds the returned code and message.
            result = result.copy(
                error = Throwable("code: ${response.code}, message: ${response.message}")
            )
        }

        if (response is ApiException) {
            result = result.copy(
                error = response.e
            )
        }

        if (response is ApiSuccess) {
            result = result.copy(
                success = response.data
            )
        }

        return result
    }

    data class Result(
        val success: ServerDrivenDesignDto? = null,
        val error: Throwable? = null,
    )
}
