/*
 * Casts the value to NumberToBuy and builds a request from it, idData and useDefaultPlan with
 * NumberPurchaseUseCase.buildGovDataRequest. It then returns numbersRepository.smartSimStart for
 * that request.
 */
package app.selfservice.flow

import my.beeline.selfservice.data.IdData
import my.beeline.selfservice.data.NumberToBuy

class SmartSimStartMapper(
    private val repository: NumberPurchaseUseCase,
    private val idData: IdData,
    private val useDefaultPlan: Boolean,
) : Function1<Any, Any> {
    override fun invoke(value: Any): Any {
        val numberToBuy = value as NumberToBuy
        val smartSimData = NumberPurchaseUseCase.buildGovDataRequest(idData, numberToBuy, useDefaultPlan)
        return repository.numbersRepository.smartSimStart(smartSimData)

    }
}
