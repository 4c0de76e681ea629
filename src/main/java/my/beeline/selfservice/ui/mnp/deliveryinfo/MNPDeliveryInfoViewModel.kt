/*
 * Collects the delivery form for a number-port order and submits it. On construction it hides the
 * price fields, loads form data in MNP mode and installs a contact-number check. createOrder reads
 * the form fields held by the base class, sends them through the MNP repository and reports
 * loading, a message screen or an error on createOrderResult.
 */
package my.beeline.selfservice.ui.mnp.deliveryinfo

import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import my.beeline.selfservice.domain.ChangeSimInteractor
import app.selfservice.flow.MnpDependencies
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.entity.delivery.DeliveryAddress
import my.beeline.selfservice.entity.delivery.DeliveryFormData
import my.beeline.selfservice.ui.deliveryform.DeliveryFormBaseViewModel
import app.phone.toPhoneDigits
class MNPDeliveryInfoViewModel(
    private val mnpInteractor: MnpDependencies,
    changeSimInteractor: ChangeSimInteractor,
) : DeliveryFormBaseViewModel(changeSimInteractor) {

    init {
        showPricesFields = false
        getNecessaryData()
        // The installed check goes through the companion's runContactNumberCheck, which reaches
        // the private checkContactNumber of this instance.
        setCheckContactNumberMethod { runContactNumberCheck(this) }
    }

    fun createOrder() {
        // When no city is chosen, both its code and its value go in as null. The phone is
        // converted to digits here, so a number that fails conversion throws out of createOrder
        // before any request is made.
        val data = DeliveryFormData(
            contactPhoneNumber.value.toPhoneDigits(),
            DeliveryAddress(apt.value, house.value, street.value),
            note.value,
            city.value?.code,
            city.value?.value,
        )

        // The repository's RxJava 2 Single is bridged to RxJava 3. The request runs on the io
        // scheduler, its outcome is handled on the main thread, and the subscription is kept in
        // disposable.
        disposable.add(
            RxJavaBridge.toV3Single(mnpInteractor.mnpRepository
                .sendMNPDeliveryInfo(data))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { _ ->
                    createOrderResult.postValue(Result.loading())
                }
                .subscribe(::handleCreateOrderResult, ::handleCreateOrderError)
        )
    }

    private fun handleCreateOrderResult(screen: MessageScreen) {
        createOrderResult.postValue(Result.messageScreen(screen))
    }

    private fun handleCreateOrderError(error: Throwable) {
        createOrderResult.postValue(Result.error(error))
    }

    // Marks the number valid when it converts to digits, otherwise clears the flag
    private fun checkContactNumber() {
        try {
            contactPhoneNumber.value.toPhoneDigits()
            isContactPhoneValid.value = true
        } catch (e: Exception) {
            // A failed conversion leaves the flag null rather than false.
            isContactPhoneValid.value = null
        }
    }

    /**
     * Public entry point for reloading, always asking the base class for the MNP variant.
     */
    fun getNecessaryData() {
        getNecessaryData(isMNP = true)
    }

    companion object {
        /** The contact check set in init: whether the number converts to digits. */
        fun runContactNumberCheck(viewModel: MNPDeliveryInfoViewModel) = viewModel.checkContactNumber()

        /** The order request's error: posted as the create-order result. */
        fun handleDeliveryInfoError(viewModel: MNPDeliveryInfoViewModel, error: Throwable) =
            viewModel.handleCreateOrderError(error)
    }
}
