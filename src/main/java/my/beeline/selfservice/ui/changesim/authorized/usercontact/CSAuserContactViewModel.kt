/*
 * Sends the user's contact phone and name to the change-SIM repository and publishes the outcome
 * through contactSend for the fragment to observe. The request runs on the IO scheduler, delivers
 * its result on the main thread, and its subscription is kept in disposable.
 */
package my.beeline.selfservice.ui.changesim.authorized.usercontact

import android.os.Bundle
import app.selfservice.flow.ChangeSimDependencies
import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.entity.number.UserContact
import my.beeline.selfservice.ui.buynumber.usercontact.BaseUserContactViewModel

class CSAuserContactViewModel(
    arguments: Bundle?,
    private val changeSimAuthorizedInteractor: ChangeSimDependencies
) : BaseUserContactViewModel(arguments) {

    fun sendUserContact() {
        // Stops here when no unmasked number is available, so no status is posted at all.
        val phoneNumber = getUnmaskedPhoneNumber() ?: return
        // The repository call uses RxJava 2, and RxJavaBridge converts its disposable so it can be
        // held in disposable.
        disposable.add(RxJavaBridge.toV3Disposable(
            changeSimAuthorizedInteractor.changeSimRepository.sendUserContact(
                UserContact(phoneNumber, contactName.value!!.toString())
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // Loading is posted as soon as the request is subscribed, before any response
                    // arrives.
                    contactSend.postValue(Result.loading())
                }
                .subscribe(
                    {
                        // A successful response is wrapped as a message screen that carries the
                        // returned value.
                        contactSend.postValue(Result.messageScreen(it))
                    },
                    {
                        contactSend.postValue(Result.error(it))
                    }
                ))
        )
    }
}
