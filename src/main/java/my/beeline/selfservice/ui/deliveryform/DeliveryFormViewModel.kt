package my.beeline.selfservice.ui.deliveryform

import android.os.Bundle
import extensions.toPhoneDigits
import app.selfservice.flow.ChangeSimHelper
import my.beeline.selfservice.data.repository.repackErrorMessage
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.entity.changesim.Address
import my.beeline.selfservice.entity.changesim.DeliverySimOrder

class DeliveryFormViewModel(
    private val arguments: Bundle?,
    private val changeSimInteractor: ChangeSimHelper,
) : DeliveryFormBaseViewModel(
    changeSimInteractor
) {

    companion object {
        const val DOESNT_HAVE_SIM_CARD = "DOESNT_HAVE_SIM_CARD"
    }

    var isAuthorized = true
    var isSelectionEnabled = true

    private val phoneNumber
        get() = changeSimInteractor.resolvePhoneNumber()

    init {
        arguments?.let {
            // A missing "isAuthorized" flag counts as unauthorized; without arguments at all the
            // default true stays.
            isAuthorized = it.getBoolean("isAuthorized", false)
        }

        // Dictionary selection is offered only to authorized users, and getNecessaryData passes
        // this on as showDictionaries.
        isSelectionEnabled = isAuthorized

        getNecessaryData()

        // The base class calls this to validate the contact number.
        setCheckContactNumberMethod(::checkContactNumber)
    }

    private fun checkContactNumber() {
        val contactPhoneNumber = try {
            contactPhoneNumber.value.toPhoneDigits()
        } catch (e: Exception) {
            // An unparseable number clears validity to null, but the check below then overwrites
            // it with a boolean, comparing against an empty string.
            isContactPhoneValid.value = null
            ""
        }
        // Valid only when the contact number differs from the subscriber's own and the reason is
        // not DOESNT_HAVE_SIM_CARD.
        isContactPhoneValid.value =
            phoneNumber != contactPhoneNumber && reason.value?.code != DOESNT_HAVE_SIM_CARD
    }

    fun createOrder() {
        val address = Address(
            apt = apt.value,
            house = house.value,
            street = street.value
        )
        val order = DeliverySimOrder(
            address = address,
            city = city.value?.code,
            contactPhoneNumber = contactPhoneNumber.value.toPhoneDigits(),
            note = note.value,
            reason = reason.value?.code,
            region = city.value?.value
        )
        disposable.add(
            changeSimInteractor.createOrder(order)
                .doOnSubscribe { createOrderResult.postValue(Result.loading()) }
                .subscribe(
                    {
                        createOrderResult.postValue(Result.messageScreen(it))
                    },
                    {
                        createOrderResult.postValue(Result.error(it.repackErrorMessage()))
                    }
                )
        )
    }

    fun getNecessaryData() {
        getNecessaryData(showDictionaries = isSelectionEnabled)
    }
}
