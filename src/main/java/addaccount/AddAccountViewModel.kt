/*
 * Holds the add-account screen's state, which the fragment observes and writes. Posting a (digits,
 * name) pair to contactsQuery makes switchMap call the repository's linkAccountSend with the
 * stored own number, and the result is exposed as contactsLive. loadContacts reads device contacts
 * on an IO thread with RxJava and posts them as an Event. contentResolver must be set beforehand.
 * contactFilter turns a tapped contact into either a selection event or a format-error event. The
 * load's Disposable is disposed in onCleared.
 */
package addaccount

import android.content.ContentResolver
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import my.beeline.hub.ui.common.base.BaseViewModel
import app.phone.CountryCode
import my.beeline.hub.utils.Event
import app.phone.PaymentFormatter
import app.phone.TransferResult
import app.phone.readContacts
import my.beeline.hub.data.models.fmc.SubAccount
import java.util.concurrent.Callable
import app.selection.BaseSelectionCallback
import localization.Translator
import my.beeline.hub.data.models.velviVia.ContactModel
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.core.account.AccountRepository
import navigation4.Router
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class AddAccountViewModel(
    val router: Router,
    repository: AccountRepository,
    preferences: Preferences,
    val translator: Translator
) : BaseViewModel() {
    /**
     * The fragment writes the translated invalid-number message here.
     */
    val phone = ObservableField<String>()
    /**
     * These three are wrapped in Event so a consumer can tell whether the content has already been
     * handled.
     */
    val formatError = MutableLiveData<Event<TransferResult>>()
    val contactSelected = MutableLiveData<Event<ContactModel>>()
    val contactsLoaded = MutableLiveData<Event<ArrayList<ContactModel>>>()
    val contactsQuery = MutableLiveData<Pair<String, String>>()
    /**
     * A new repository LiveData is made for each posted pair, and switchMap stays subscribed only
     * to the latest one.
     */
    val contactsLive = contactsQuery.switchMap { (phone, name) ->
        repository.linkAccountSend(preferences.phoneNumber, phone, SubAccount(name))
    }
    lateinit var contentResolver: ContentResolver
    /**
     * Items that are not ContactModel are ignored. A contact whose number normalizes to a blank
     * string posts INCORRECT_NUMBER_FORMAT instead of a selection.
     */
    val contactFilter = object : BaseSelectionCallback() {
        override fun onSelect(item: Any) {
            val contact = item as? ContactModel ?: return
            val normalizedPhone = PaymentFormatter.normalizePhone(contact.phone, CountryCode.KZT)
            if (normalizedPhone.isBlank()) {
                formatError.postValue(Event(TransferResult.INCORRECT_NUMBER_FORMAT))
                return
            }

            contactSelected.postValue(Event(contact))
        }
    }

    /**
     * Kept so that onCleared can cancel a load that is still running.
     */
    private var contactsDisposable: Disposable? = null

    fun loadContacts() {
        // The starting flag is set here and cleared when the load succeeds or fails.
        progress.set(true)
        // fromCallable runs readContacts on the IO scheduler, and any exception it throws reaches
        // onError. observeOn moves the callbacks to the main thread, where the progress flag is
        // updated.
        val contactsSource = Single.fromCallable<ArrayList<ContactModel>>(Callable { contentResolver.readContacts() }).subscribeOn(Schedulers.io())
        contactsSource.observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ArrayList<ContactModel>> {
                override fun onSubscribe(d: Disposable) {
                    contactsDisposable = d
                }

                // On load errors contactsLoaded is not posted and observers get no
                // result; only the progress flag is cleared.
                override fun onError(e: Throwable) {
                    progress.set(false)
                }

                override fun onSuccess(contactItems: ArrayList<ContactModel>) {
                    progress.set(false)
                    contactsLoaded.postValue(Event(contactItems))
                }
            })
    }

    /**
     * Disposing stops the load's callbacks from arriving after the view model is cleared.
     */
    override fun onCleared() {
        contactsDisposable?.dispose()
        super.onCleared()
    }
}
