/*
 * Handles phone-number entry for the MNP flow. Text changes store a digits-only number, and
 * initiateMnp validates it. If the number is valid, the interactor checks availability and
 * requests a one-time code. Validation outcomes go to numberInputEventLiveData. Loading, the
 * resulting message screen and failures go to numberInputResult.
 */
package my.beeline.selfservice.ui.mnp.numberinput

import app.analytics3.AnalyticsTracker
import androidx.lifecycle.MutableLiveData
import app.selfservice.flow.MnpDependencies
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.ui.BaseViewModel
import app.phone.toPhoneDigits

class MNPNumberInputViewModel(
    private val mnpInteractor: MnpDependencies,
    private val selfServiceAnalytics: AnalyticsTracker,
) : BaseViewModel() {

    /**
     * Stays null until the input is longer than four characters, so short input fails validation
     * as EMPTY_NUMBER.
     */
    private var unmaskedPhoneNumber: String? = null

    val phoneNumber = MutableLiveData<String>()

    val numberInputEventLiveData: MutableLiveData<MNPEvent.NumberInput> =
        MutableLiveData<MNPEvent.NumberInput>()

    val numberInputResult: MutableLiveData<Result<Boolean>> =
        MutableLiveData<Result<Boolean>>()

    private fun handleMessageScreen(screen: MessageScreen) {
        with(selfServiceAnalytics){
            portNumber("Ввод_OTP")
        }
        numberInputResult.postValue(Result.messageScreen(screen))
    }

    /**
     * The !! relies on initiateMnp validating first. Work runs on the io scheduler, so results use
     * postValue, not value.
     */
    private fun checkIsMnpAvailableAndRequestNonBeelineOTP() {
        disposable.add(
            mnpInteractor
                .checkIsMnpAvailableAndRequestOTP(unmaskedPhoneNumber!!)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { showLoading() }
                .flatMap { Single.just(it) }
                .subscribe(
                    { source ->
                        handleMessageScreen(source)
                    },
                    { error ->
                        mapError(error)
                    }
                )
        )
    }


    fun initiateMnp() {
        with(selfServiceAnalytics){
            // Logged before validation, so it fires even when the number is rejected.
            portNumber(	"Продолжить_при_вводе_номер_телефона")
        }
        if (checkIsNumberValid()) {
            checkIsMnpAvailableAndRequestNonBeelineOTP()
        }
    }

    private fun showLoading() {
        numberInputResult.postValue(Result.loading())
    }

    private fun mapError(error: Throwable) {
        numberInputResult.postValue(Result.error(error))
    }

    /**
     * Example: a ten-character number starting with 7 passes. One starting with 8, or with only
     * six characters, gets INCORRECT_NUMBER.
     */
    private fun checkIsNumberValid(): Boolean {
        return if(unmaskedPhoneNumber.isNullOrEmpty()){
            event(MNPEvent.NumberInput.Error(MNPEvent.NumberInput.Error.EMPTY_NUMBER))
            false
        } else if(unmaskedPhoneNumber!!.length < 10 ||
            unmaskedPhoneNumber!!.take(1).first() != '7') {
            event(MNPEvent.NumberInput.Error(MNPEvent.NumberInput.Error.INCORRECT_NUMBER))
            false
        } else true
    }

    fun onPhoneTextChanged(c: CharSequence) {
        phoneNumber.value = c.toString()
        event(MNPEvent.NumberInput.ClearError)
        unmaskedPhoneNumber = if (c.length > 4) c.toString().toPhoneDigits() else null
    }

    fun event(event: MNPEvent.NumberInput?) {
        // Null events are dropped. Setting value must happen on the main thread.
        event?.let { numberInputEventLiveData.value = it }
    }
}
