/*
 * Holds the LiveData that order-info screens observe: delivery status, ICCID send results, SIM
 * validation, purchase cancellation and the entered IMSI text. Subclasses start the requests and
 * publish each outcome to these fields, mostly through the setters here. The alternative ICCID
 * result uses SingleLiveEvent2 in place of plain LiveData.
 */
package my.beeline.selfservice.ui.buynumber.onlinesim

import androidx.lifecycle.MutableLiveData
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.hub.sdd.ServerDrivenDesignDto
import my.beeline.selfservice.entity.CancelOperation
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.entity.number.DeliveryStatus
import my.beeline.selfservice.ui.BaseViewModel
import com.zalderio.flycommons.SingleLiveEvent2 as SingleLiveEvent

open class BaseOrderInfoViewModel : BaseViewModel() {

    val orderInfo = MutableLiveData<Result<DeliveryStatus>>()
    val iccidSendResult = MutableLiveData<Result<MessageScreen>>()
    val iccidAlternativeSendResult = SingleLiveEvent<Result<ServerDrivenDesignDto>>()
    val validateSimResult = MutableLiveData<Result<MessageScreen>>()
    val cancelPurchaseResult = MutableLiveData<Result<CancelOperation>>()
    val imsi = MutableLiveData<CharSequence>()

    fun orderInfo(): MutableLiveData<Result<DeliveryStatus>> = orderInfo
    fun iccidSendResult(): MutableLiveData<Result<MessageScreen>> = iccidSendResult
    fun iccidAlternativeSendResult(): SingleLiveEvent<Result<ServerDrivenDesignDto>> = iccidAlternativeSendResult
    fun validateSimResult(): MutableLiveData<Result<MessageScreen>> = validateSimResult
    fun cancelPurchaseResult(): MutableLiveData<Result<CancelOperation>> = cancelPurchaseResult

    /**
     * These setters drop null results and use postValue, so Rx callbacks on background threads can
     * call them.
     */
    fun setSendIccidResult(result: Result<MessageScreen>?) { result?.let { iccidSendResult.postValue(it) } }
    fun setSendAlternativeIccidResult(result: Result<ServerDrivenDesignDto>?) { result?.let { iccidAlternativeSendResult.postValue(it) } }
    fun setValidateSimResult(result: Result<MessageScreen>?) { result?.let { validateSimResult.postValue(it) } }

    /**
     * Stores a String copy of the text. The subclass's validateSim reads it when it builds the
     * SimInfo request.
     */
    fun onImsiTextChanged(c: CharSequence) {
        imsi.value = c.toString()
    }
}
