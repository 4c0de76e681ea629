/*
 * Builds a UserContact from the unmasked phone number and the contact name held by the base view
 * model. It sends the contact through the repository on an IO thread. Loading, message-screen and
 * error results are posted into contactSend.
 */
package my.beeline.selfservice.ui.mnp.usercontact

import android.os.Bundle
import app.selfservice.flow.MnpDependencies
import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import io.reactivex.rxjava3.schedulers.Schedulers
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.entity.number.UserContact
import my.beeline.selfservice.ui.buynumber.usercontact.BaseUserContactViewModel

class MNPUserContactViewModel(
    arguments: Bundle?,
    private val mnpInteractor: MnpDependencies
) : BaseUserContactViewModel(arguments) {

    fun sendUserContact() {
        // Nothing is sent when getUnmaskedPhoneNumber gives null.
        val phoneNumber = getUnmaskedPhoneNumber() ?: return
        // Kept in disposable so it can be cleared with the view model. contactName must hold a
        // value here, or !! throws.
        disposable.add(
            RxJavaBridge.toV3Single(mnpInteractor.mnpRepository
                .sendMNPUserContact(UserContact(phoneNumber, contactName.value!!.toString())))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { contactSend.postValue(Result.loading()) }
                .subscribe(
                    { contactSend.postValue(Result.messageScreen(it)) },
                    { contactSend.postValue(Result.error(it)) }
                )
        )
    }
}
