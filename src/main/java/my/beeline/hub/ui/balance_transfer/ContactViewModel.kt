/*
 * Loads the device's phone contacts off the main thread and checks a contact the user picked
 * before passing it on. populateAllContacts wraps a ContactsContract query in an RxJava Single,
 * runs it on the IO scheduler and posts the list, or the failure, as LiveData events; init only
 * starts that load. checkSelectedContact parses the contact's phone with the KZT country code and
 * posts either an error event or the contact. Both paths share one error LiveData, so observers
 * receive either an ErrorType value or a Throwable inside Event<Any>.
 */
package my.beeline.hub.ui.balance_transfer

import android.content.ContentResolver
import android.provider.ContactsContract
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import my.beeline.hub.data.models.beeline_pay.ContactModel
import my.beeline.hub.ui.common.base.BaseViewModel
import my.beeline.hub.utils.CountryCode
import my.beeline.hub.utils.EditTextUtils
import my.beeline.hub.utils.ErrorType
import my.beeline.hub.utils.Event
import my.beeline.hub.utils.StringUtils

@StabilityInferred(parameters = 0)
class ContactViewModel : BaseViewModel() {
    /**
     * Carries both ErrorType.INCORRECT_NUMBER_FORMAT from the phone check and raw Throwables from
     * the contact query, which is why its payload type is Any.
     */
    private val errorWithType = MutableLiveData<Event<Any>>()
    private val contactSelected = MutableLiveData<Event<ContactModel>>()
    private val allContactsPopulated = MutableLiveData<Event<ArrayList<ContactModel>>>()
    /**
     * Must be assigned before init() or populateAllContacts(), otherwise the query throws
     * UninitializedPropertyAccessException inside the Single and it is reported by onError.
     */
    lateinit var contentResolver: ContentResolver
    /**
     * Set in onSubscribe of each load and disposed in onCleared.
     */
    private var contactsDisposable: Disposable? = null

    fun checkSelectedContact(contact: ContactModel) {
        // Check if number is correct
        val phone = EditTextUtils.parsePhone(contact.phone, CountryCode.KZT)
        // A null and a blank parse result both count as a bad format; on success the whole
        // ContactModel is posted, not the parsed number.
        if (phone == null || StringUtils.isBlank(phone)) {
            errorWithType.postValue(Event(ErrorType.INCORRECT_NUMBER_FORMAT))
        } else {
            contactSelected.postValue(Event(contact))
        }
    }


    /**
     * Read-only views over the private MutableLiveData fields, so only this ViewModel can post to
     * them.
     */
    val onErrorWithType: LiveData<Event<Any>> get() = errorWithType
    val onContactSelected: LiveData<Event<ContactModel>> get() = contactSelected
    val onAllContactsPopulated: LiveData<Event<ArrayList<ContactModel>>> get() = allContactsPopulated

    fun init() {
        populateAllContacts()
    }

    fun populateAllContacts() {
        // progress is a BaseViewModel field; it is switched on here before the query is built.
        progress.set(true)
        // A local function, so a fresh Single is built on each call; the query itself runs only
        // once it is subscribed.
        fun getContacts(): Single<ArrayList<ContactModel>> =
            Single.create {
                val contacts = ArrayList<ContactModel>()
                try {
                    // Queries the Phone data table, so a contact with several numbers yields one
                    // row, and one ContactModel, per number, already sorted by display name.
                    val cursor = contentResolver.query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        null,
                        null,
                        null,
                        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC"
                    )

                    // query may return null; then the list stays empty and onSuccess still reports
                    // an empty list.
                    cursor?.use {
                        while (cursor.moveToNext()) {
                            // getColumnIndex returns -1 for a missing column and getString then
                            // throws, which ends up in onError rather than producing a row.
                            ContactModel(
                                cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)),
                                cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                            ).also { contactModel ->
                                contacts.add(contactModel)
                            }
                        }
                        // use() closes the cursor, also when a row throws.
                    }

                    it.onSuccess(contacts)
                } catch (throwable: Throwable) {
                    // Any failure, even one raised partway through the cursor, becomes an error
                    // signal, and no partial list is emitted.
                    it.onError(throwable)
                }
            }

        // The query runs on the IO scheduler and the result is delivered on the main thread; the
        // Disposable is kept, so the work is cancelled when the ViewModel is cleared.
        return getContacts()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ArrayList<ContactModel>> {
                override fun onSubscribe(d: Disposable) {
                    contactsDisposable = d
                }

                override fun onSuccess(contactItems: ArrayList<ContactModel>) {
                    // postValue also works from any thread, although delivery already happens on
                    // the main thread here.
                    allContactsPopulated.postValue(Event(contactItems))
                }

                // Errors, including a missing READ_CONTACTS permission, are posted as error
                // events.
                override fun onError(e: Throwable) {
                    errorWithType.postValue(Event(e))
                }
            })
    }

    override fun onCleared() {
        // Disposing before super stops a pending query from posting into the LiveData of a cleared
        // ViewModel.
        contactsDisposable?.dispose()
        super.onCleared()
    }
}
