/*
 * Fills the inherited delivery form from a "deliveryInfo" argument and then sends it by one of two
 * paths. createASimOrder runs a coroutine that calls aSimManagerInteractor and reports through
 * orderASimResult. createOrder subscribes an Rx chain on numbersInteractor and reports through
 * createOrderResult. Both paths build the same DeliveryFormData from the field values as they
 * stand at the call. Construction also loads the form's data and registers the contact-number
 * check with the base class.
 */
package my.beeline.selfservice.ui.buynumber.deliveryinfo

import android.os.Bundle
import my.beeline.selfservice.domain.ASimManagerInteractor
import my.beeline.selfservice.domain.ChangeSimInteractor
import app.selfservice.flow.NumberPurchaseUseCase
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import my.beeline.hub.data.models.custom.Resource2
import my.beeline.selfservice.ScreensDto
import my.beeline.selfservice.entity.DeliveryInfo
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.entity.delivery.DeliveryAddress
import my.beeline.selfservice.entity.delivery.DeliveryFormData
import my.beeline.selfservice.ui.deliveryform.DeliveryFormBaseViewModel
import my.beeline.selfservice.ui.dialog.DialogDictionaryItem
import app.phone.toPhoneDigits
class DeliveryInfoNumberPurchaseViewModel(
    val arguments: Bundle?,
    private val numbersInteractor: NumberPurchaseUseCase,
    private val changeSimInteractor: ChangeSimInteractor,
    private val aSimManagerInteractor: ASimManagerInteractor
) : DeliveryFormBaseViewModel(changeSimInteractor) {

    /**
     * Starts empty; each createASimOrder call moves it to loading and then to error or success.
     */
    val orderASimResult = MutableStateFlow(my.beeline.selfservice.entity.Result.empty<ScreensDto>())

    init {
        arguments?.getSerializable("deliveryInfo")?.let {
            // The cast throws if the bundle holds another Serializable type under this key.
            val data = it as DeliveryInfo
            // The stored number gets a leading "7", so a stored "7001112233" puts "77001112233" in
            // the field.
            contactPhoneNumber.value = "7${data.contactNumber}"
            // Only the region id and name are carried over; the last two arguments are fixed as
            // null and 0.
            setCity(
                DialogDictionaryItem(
                    data.regionId,
                    data.regionName,
                    null,
                    0
                )
            )
            house.value = data.deliveryAddress.home
            street.value = data.deliveryAddress.street
            apt.value = data.deliveryAddress.flat
            note.value = data.notes
        }
        // This flow turns off the price fields.
        showPricesFields = false
        getNecessaryData()
        // The base class calls this lambda whenever it needs the contact number validated.
        setCheckContactNumberMethod { checkContactNumber() }
    }

    // The contact number counts as valid when it can be converted to digits without an exception.
    private fun checkContactNumber() {
        try {
            contactPhoneNumber.value.toPhoneDigits()
            isContactPhoneValid.value = true
        } catch (t: Exception) {
            // A failed conversion sets null, not false.
            isContactPhoneValid.value = null
        }
    }

    fun createASimOrder() {
        viewModelScope.launch {
            // Loading is emitted before the suspending call, so observers see it while the request
            // runs.
            orderASimResult.emit(my.beeline.selfservice.entity.Result.loading())

            val deliveryFormData = DeliveryFormData(
                contactNumber = contactPhoneNumber.value.toPhoneDigits(),
                deliveryAddress = DeliveryAddress(
                    flat = apt.value,
                    home = house.value,
                    street = street.value
                ),
                regionId = city.value?.code,
                notes = note.value,
                regionName = city.value?.value
            )

            // A Loading response emits nothing, so the state stays at loading.
            when (val response = aSimManagerInteractor.setDeliveryInfo(deliveryFormData)) {
                is Resource2.Error -> {
                    // Only the message survives; it is wrapped in a new Throwable for the error
                    // state.
                    orderASimResult.emit(
                        my.beeline.selfservice.entity.Result.error(
                            Throwable(response.message)
                        )
                    )
                }
                is Resource2.Success -> {
                    orderASimResult.emit(my.beeline.selfservice.entity.Result.success(response.data))
                }
                is Resource2.Loading -> Unit
            }
        }
    }

    fun createOrder() {
        val deliveryFormData = DeliveryFormData(
            contactNumber = contactPhoneNumber.value.toPhoneDigits(),
            deliveryAddress = DeliveryAddress(
                flat = apt.value,
                home = house.value,
                street = street.value
            ),
            regionId = city.value?.code,
            notes = note.value,
            regionName = city.value?.value
        )

        // The subscription goes into the shared disposable. Loading is posted on subscribe. A
        // success becomes a message-screen result built from the returned value.
        disposable.add(
            numbersInteractor.sendDeliveryInfoForNumberPurchase(deliveryFormData)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { createOrderResult.postValue(Result.loading()) }
                .subscribe(
                    { createOrderResult.postValue(Result.messageScreen(it)) },
                    { createOrderResult.postValue(Result.error(it)) }
                )
        )
    }

    fun getNecessaryData() {
        // The purchase flow loads only the delivery regions.
        getNecessaryData(isNumberPurchase = true)
    }
}
