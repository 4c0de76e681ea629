/*
 * Builds a number-purchase request from stored identity data, the stored number to buy and the
 * caller's delivery details, then sends it through NumberPurchaseApi. startProcess reads both
 * DAOs, maps the identity record into GovData, wraps it with the number's pricing fields in a
 * StartProcessRequest, and turns the API response into a Result. Identity data must already be
 * stored under the fixed purpose key before the call.
 */
package app.buynumber.delivery

import app.money.Failure
import app.money.Failure2
import app.money.Success
import app.numbers.repository.NumberPurchaseApi
import my.beeline.hub.sdd.ServerDrivenDesignDto
import my.beeline.selfservice.data.DeliveryInfo
import my.beeline.selfservice.data.GovData
import my.beeline.selfservice.data.IdDataDao
import my.beeline.selfservice.data.NumberDao
import my.beeline.selfservice.data.StartProcessRequest

class DeliveryRepository(
    private val api: NumberPurchaseApi,
    private val idDataDao: IdDataDao,
    private val numberDao: NumberDao,
) {
    /**
     * Holds either the server-driven design payload or an error; a response matching none of the
     * handled types leaves both null.
     */
    data class Result(
        val success: ServerDrivenDesignDto? = null,
        val error: Throwable? = null
    )

    suspend fun startProcess(deliveryInfo: DeliveryInfo): Result {
        var result = Result()
        /**
         * The double-bang makes a missing identity record throw here, before any request is sent.
         */
        val idData = idDataDao.getByPurposeV2("purposeObteTecUnAuthorized")!!
        val numberToBuy = numberDao.getByIdV2(0)
        /**
         * For docType 4 the issue, expiration and birth dates go through the Telco formatters;
         * every other type passes the stored strings unchanged.
         */
        val govData = GovData(
            docNumber = idData.docNumber,
            firstName = idData.firstName,
            lastName = idData.lastName,
            gender = idData.gender,
            middleName = idData.middleName,
            issueDate = if (idData.docType == 4) idData.formatDateTelco(idData.issueDate) else idData.issueDate,
            expirationDate = if (idData.docType == 4) idData.formatExpirationDateTelco(idData.expirationDate) else idData.expirationDate,
            issuer = idData.issuer,
            country = idData.countryCode,
            docType = idData.docTypeValue,
            iin = idData.iin,
            birthDate = if (idData.docType == 4) idData.birthdateFormattedTelco() else idData.birthDate
        )

        val request = StartProcessRequest(
            document = govData,
            number = numberToBuy.msisdn,
            categoryId = numberToBuy.numberCategoryId,
            numberCategoryPrice = numberToBuy.price,
            priceplanId = numberToBuy.priceplanId,
            deliveryInfo = deliveryInfo
        )

        val response = api.startPurchaseProcess(request)
        /**
         * Failure carries only a code and message, so it is wrapped as a Throwable, e.g. code 400
         * and message "bad" become "code: 400, message: bad"; Failure2 already holds a Throwable
         * and is passed through.
         */
        when (response) {
            is Failure -> {
                result = result.copy(
                    error = Throwable("code: ${response.code}, message: ${response.message}")
                )
            }
            is app.money.Failure2 -> result = result.copy(error = response.error)
            is Success -> result =
                result.copy(success = response.value)
            else -> {}
        }

        return result
    }
}
