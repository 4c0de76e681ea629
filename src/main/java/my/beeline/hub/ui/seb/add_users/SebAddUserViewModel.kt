/*
 * Backs a screen for choosing a phone contact: it loads device contacts off the main thread,
 * validates a tapped contact's number and checks an entered number through SebInteractor. Results
 * reach the UI as one-shot Event values in LiveData, and the number check as a Resource.
 * contentResolver must be set before init() or populateAllContacts() runs. Both the Rx work and
 * the coroutine end when the ViewModel is cleared.
 */
package my.beeline.hub.ui.seb.add_users

import android.content.ContentResolver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import my.beeline.hub.data.models.beeline_pay.ContactModel
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.interactors.SebInteractor
import my.beeline.hub.network.BaseErrorHandler
import my.beeline.hub.ui.common.base.BaseViewModel
import my.beeline.hub.ui.common.interfaces.RecyclerItemClickCallback
import my.beeline.hub.utils.CountryCode
import my.beeline.hub.utils.EditTextUtils
import my.beeline.hub.utils.ErrorType
import my.beeline.hub.utils.Event
import my.beeline.hub.utils.getReadContacts

class SebAddUserViewModel(
    private val baseErrorHandler: BaseErrorHandler,
    private val sebInteractor: SebInteractor,
) : BaseViewModel() {

    /**
     * Reading this before it is assigned throws inside Single.create, so the failure reaches
     * onError instead of crashing the caller.
     */
    lateinit var contentResolver: ContentResolver
    var mDisposable = CompositeDisposable()

    private val errorWithType = MutableLiveData<Event<ErrorType>>()
    val onErrorWithType: LiveData<Event<ErrorType>>
        get() = errorWithType

    private val contactSelected = MutableLiveData<Event<ContactModel>>()
    val onContactSelected: LiveData<Event<ContactModel>>
        get() = contactSelected

    private val allContactsPopulated = MutableLiveData<Event<ArrayList<ContactModel>>>()
    val onAllContactsPopulated: LiveData<Event<ArrayList<ContactModel>>>
        get() = allContactsPopulated

    /**
     * Only ContactModel items are acted on; taps on any other item type fall through the when and
     * are ignored.
     */
    private val recyclerViewItemClickListener = object : RecyclerItemClickCallback {
        override fun onItemClick(any: Any) {
            when (any) {
                is ContactModel -> checkSelectedContact(any)
            }
        }
    }

    val onRecyclerViewItemClickListener: RecyclerItemClickCallback
        get() = recyclerViewItemClickListener

    val checkNumberResource = MutableLiveData<Resource<Unit>>()

    /**
     * Any Exception from the interactor is turned into the error Resource by baseErrorHandler.
     * Because postValue is used, observers may see only the latest result if several checks finish
     * close together.
     */
    fun checkNumber(number: String) {
        viewModelScope.launch {
            try {
                sebInteractor.checkNumber(number)
                checkNumberResource.postValue(Resource.success(Unit))
            } catch (e: Exception) {
                checkNumberResource.postValue(Resource.error(null, null, baseErrorHandler.handleError(e)))
            }
        }
    }

    /**
     * A contact is accepted only when parsePhone with CountryCode.KZT returns a non-blank result;
     * a null or blank result posts INCORRECT_NUMBER_FORMAT instead. The parsed number is discarded
     * and the unchanged contact is emitted.
     */
    fun checkSelectedContact(contact: ContactModel) {
        val contactNumber = EditTextUtils.parsePhone(contact.phone, CountryCode.KZT)
        if (!contactNumber.isNullOrBlank()) {
            contactSelected.postValue(Event(contact))
        } else {
            errorWithType.postValue(Event(ErrorType.INCORRECT_NUMBER_FORMAT))
        }
    }

    fun init() {
        populateAllContacts()
    }

    fun populateAllContacts() {
        // Progress is switched on here, and both the success and the error callback switch it
        // back off.
        progress.set(true)
        Single.create<ArrayList<ContactModel>> { it.onSuccess(getReadContacts(contentResolver)) }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ArrayList<ContactModel>> {
                // The subscription is added to mDisposable so it is disposed when the ViewModel is cleared.
                override fun onSubscribe(d: Disposable) {
                    mDisposable.add(d)
                }
                override fun onSuccess(contactItems: ArrayList<ContactModel>) {
                    progress.set(false)
                    allContactsPopulated.postValue(Event(contactItems))
                }

                // The error is dropped after progress is cleared, so onAllContactsPopulated simply
                // never fires.
                override fun onError(e: Throwable) {
                    progress.set(false)
                }
            })
    }

    override fun onCleared() {
        // clear() disposes the subscriptions but leaves the container usable, unlike dispose().
        mDisposable.clear()
        super.onCleared()
    }
}
