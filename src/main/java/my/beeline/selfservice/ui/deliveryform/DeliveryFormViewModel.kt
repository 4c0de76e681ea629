/*
 * Builds a SIM-delivery order from the form fields held in the base view model and submits it
 * through ChangeSimInteractor, posting loading, message-screen or error states to
 * createOrderResult. The init block reads isAuthorized from the arguments and copies it into
 * isSelectionEnabled. It then loads the form data and hands checkContactNumber to the base class
 * through setCheckContactNumberMethod. The contact check compares the entered number with the
 * account's own phone number and looks at the chosen reason code.
 */
package my.beeline.selfservice.ui.deliveryform

import android.os.Bundle
import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import app.phone.toPhoneDigits
import my.beeline.selfservice.domain.ChangeSimInteractor
import my.beeline.selfservice.data.repository.repackErrorMessage
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.entity.changesim.Address
import my.beeline.selfservice.entity.changesim.DeliverySimOrder

class DeliveryFormViewModel(
    private val arguments: Bundle?,
    private val changeSimInteractor: ChangeSimInteractor,
) : DeliveryFormBaseViewModel(
    changeSimInteractor
) {

    companion object {
        const val DOESNT_HAVE_SIM_CARD = "DOESNT_HAVE_SIM_CARD"
    }

    /**
     * Stays true when no arguments bundle is passed; otherwise it comes from the "isAuthorized"
     * key, which defaults to false when the key is absent.
     */
    var isAuthorized = true
    var isSelectionEnabled = true

    private val phoneNumber
        get() = changeSimInteractor.getPhoneNumber()

    init {
        arguments?.let {
            isAuthorized = it.getBoolean("isAuthorized", false)
        }

        // This must happen before getNecessaryData, because that call forwards isSelectionEnabled
        // to the base loader.
        isSelectionEnabled = isAuthorized

        getNecessaryData()

        setCheckContactNumberMethod(::checkContactNumber)
    }

    /**
     * The contact number counts as valid only when its digits differ from the account number and
     * the reason code is not DOESNT_HAVE_SIM_CARD. Input that makes toPhoneDigits throw is
     * compared as "".
     */
    private fun checkContactNumber() {
        val contactPhoneNumber = try {
            contactPhoneNumber.value.toPhoneDigits()
        } catch (e: Exception) {
            isContactPhoneValid.value = null
            ""
        }
        isContactPhoneValid.value =
            phoneNumber != contactPhoneNumber && reason.value?.code != DOESNT_HAVE_SIM_CARD
    }

    fun createOrder() {
        val address = Address(
            flat = apt.value,
            home = house.value,
            street = street.value
        )
        // regionId and regionName both come from the selected city, so both are null when no city
        // is chosen.
        val order = DeliverySimOrder(
            deliveryAddress = address,
            regionId = city.value?.code,
            contactNumber = contactPhoneNumber.value.toPhoneDigits(),
            notes = note.value,
            reasonCode = reason.value?.code,
            regionName = city.value?.value
        )
        // Loading is posted on subscribe. Success shows a message screen built from the returned
        // value, and a failure goes through repackErrorMessage. postValue allows these updates
        // from any thread.
        disposable.add(RxJavaBridge.toV3Disposable(
            changeSimInteractor.createOrder(order)
                .doOnSubscribe { createOrderResult.postValue(Result.loading()) }
                .subscribe(
                    {
                        createOrderResult.postValue(Result.messageScreen(it))
                    },
                    {
                        createOrderResult.postValue(Result.error(repackErrorMessage(it)))
                    }
                )
        ))
    }

    fun getNecessaryData() {
        getNecessaryData(isSelectionEnabled = isSelectionEnabled)
    }
}
