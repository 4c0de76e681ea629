/*
 * Packs four unrelated callbacks into one Function1, chosen by kind. Kind 0 asks the repository
 * for services by the owner's serviceId, phone number from preferences and limit. Kind 1 hands an
 * error to DorteDorRepositoryImpl.getTransportRateError. Kind 2 continues a buy-number flow with
 * the auth response. Any other kind registers a ResumeObserver on a lifecycle and returns an
 * ObserverDisposable. Owner, extra and value are cast per kind, so each kind must be built with
 * matching types or invoke throws ClassCastException.
 */
package app.transfer.ui

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.velviVia.DorteDorRepositoryImpl
import my.beeline.selfservice.data.IdData
import my.beeline.selfservice.entity.AuthResponseV2
import my.beeline.selfservice.ui.buynumber.userdatainfo.UserDataBuyNumberViewModel
import my.beeline.hub.utils.Event
import messenger.ui.chat.ObserverDisposable
import messenger.ui.chat.ResumeObserver

class DispatchingFunction(private val owner: Any, private val kind: Int, private val extra: Any) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                // The event's content is never read; its arrival alone triggers the service
                // lookup.
                val event = value as Event<String?>
                return (owner as ServiceFormViewModel).dorteDorRepository.getServicesById(
                    owner.serviceId,
                    (extra as Preferences).getPhoneNumber(),
                    owner.limit,
                )
            }
            1 -> {
                val e = value as Throwable
                return DorteDorRepositoryImpl.getTransportRateError(owner as MutableLiveData<my.beeline.selfservice.entity.Result<PBpromotions>>, extra as DorteDorRepositoryImpl, e)
            }
            2 -> {
                val it = value as AuthResponseV2
                return UserDataBuyNumberViewModel.startSmartSimProcessAfterAuth(owner as UserDataBuyNumberViewModel, extra as IdData, it)
            }
            else -> {
                // The cast only checks the argument's type; the scope itself is not used
                // afterwards.
                value as DisposableEffectScope
                val observer = ResumeObserver(extra as MutableState<Long?>)
                val source = owner as LifecycleOwner
                source.lifecycle.addObserver(observer)
                // The returned object keeps both the lifecycle owner and the observer that was
                // just added to it.
                return ObserverDisposable(source, observer)
            }
        }
    }
}
