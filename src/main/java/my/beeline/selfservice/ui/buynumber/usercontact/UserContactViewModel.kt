/*
 * Sends the entered contact through the number purchase repository and reports progress in
 * contactSend. sendUserContact does nothing when no valid number can be derived. Otherwise it
 * bridges the repository call to an RxJava 3 Single, posts loading on subscribe, then posts either
 * the returned message screen or the error. The subscription is kept in disposable from
 * BaseViewModel.
 */
package my.beeline.selfservice.ui.buynumber.usercontact

import android.os.Bundle
import app.selfservice.flow.NumberPurchaseUseCase
import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import io.reactivex.rxjava3.schedulers.Schedulers
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.entity.number.UserContact

class UserContactViewModel(
    arguments: Bundle?,
    private val numbersInteractor: NumberPurchaseUseCase
) : BaseUserContactViewModel(arguments) {

    fun sendUserContact() {
        // A non-null number also means the name was non-empty, so contactName.value is not null
        // when read below.
        val number = getUnmaskedPhoneNumber() ?: return

        disposable.add(
            RxJavaBridge.toV3Single(numbersInteractor.numbersRepository
                .sendUserContact(UserContact(number, contactName.value!!.toString())))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { onContactState(this, it) }
                .subscribe(
                    ::postMessageScreen,
                    ::postError
                )
        )
    }

    private fun postLoading() {
        contactSend.postValue(Result.loading())
    }

    private fun postMessageScreen(messageScreen: MessageScreen) {
        contactSend.postValue(Result.messageScreen(messageScreen))
    }

    private fun postError(error: Throwable) {
        contactSend.postValue(Result.error(error))
    }

    companion object {
        /**
         * The send has been subscribed: the contact state turns to loading (the subscription
         * itself is not read).
         */
        fun onContactState(viewModel: UserContactViewModel, subscription: Any?) {
            viewModel.postLoading()
        }
    }
}
