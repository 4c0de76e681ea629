/*
 * Backs a screen for linking another account by phone number or by login, with a picker that fills
 * the number from the device contacts. In onLoginClick, a valid phone becomes a pair in
 * linkRequest, which switchMap turns into an AccountRepository call exposed as
 * resourceLinkSendAccount. A valid login goes to the password confirmation screen instead. The
 * contact list is read from contentResolver off the main thread and published as an event. A
 * tapped contact is only forwarded if its number parses with the KZT country code. contentResolver
 * must be assigned before init or populateAllContacts runs.
 */
package my.beeline.hub.ui.oldsettings.accountchange.addaccount

import android.content.ContentResolver
import android.content.Context
import android.provider.ContactsContract
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import my.beeline.hub.data.models.beeline_pay.ContactModel
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.fmc.SubAccount
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.core.account.AccountRepository
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.navigation.PasswordConfirmScreen
import my.beeline.hub.navigation.Router
import my.beeline.hub.ui.common.base.BaseViewModel
import my.beeline.hub.ui.common.interfaces.RecyclerItemClickCallback
import my.beeline.hub.utils.CountryCode
import my.beeline.hub.utils.EditTextUtils
import my.beeline.hub.utils.ErrorType
import my.beeline.hub.utils.Event
import my.beeline.hub.utils.isValidLogin
import my.beeline.hub.utils.isValidPhone
import my.beeline.hub.utils.unmaskFttb
import my.beeline.hub.utils.unmaskPhone
import okhttp3.ResponseBody

class AddAccountViewModel(
    val router: Router,
    accountRepository: AccountRepository,
    preferences: Preferences,
    private val localizationManager: LocalizationManager,
    val context: Context
) : BaseViewModel() {
    /**
     * Each posted pair starts a new repository request through the switchMap below.
     */
    private val linkRequest: MutableLiveData<Pair<String, String>> = MutableLiveData()
    /**
     * If this is still unassigned when contacts load, the access inside the Single's try block
     * throws, so onError clears progress and no contacts event is posted.
     */
    lateinit var contentResolver: ContentResolver
    /**
     * Bound as the phone field's error text; only the fallback branch of onLoginClick sets it, and
     * nothing in this class clears it.
     */
    val phoneError: ObservableField<String> = ObservableField()
    /**
     * Private mutable sources, exposed read-only through the getters that follow.
     */
    private val errorWithType = MutableLiveData<Event<ErrorType>>()
    private val contactSelected = MutableLiveData<Event<ContactModel>>()
    private val allContactsPopulated = MutableLiveData<Event<ArrayList<ContactModel>>>()
    val onErrorWithType: LiveData<Event<ErrorType>>
        get() = errorWithType
    val onContactSelected: LiveData<Event<ContactModel>>
        get() = contactSelected
    val onAllContactsPopulated: LiveData<Event<ArrayList<ContactModel>>>
        get() = allContactsPopulated

    // The request pair holds the phone to link and the account name
    val resourceLinkSendAccount: LiveData<Resource<ResponseBody>> = linkRequest.switchMap {
        // Once observed, the screen follows the LiveData from the latest request;
        // preferences.phoneNumber is read anew for each request as the owning number.
        val (phone, name) = it
        accountRepository.linkAccountSend(
            preferences.phoneNumber,
            phone,
            SubAccount(name)
        )
    }
    /**
     * Clicks on items that are not ContactModel are ignored.
     */
    val onRecyclerViewItemClickListener: RecyclerItemClickCallback =
        object : RecyclerItemClickCallback {
            override fun onItemClick(any: Any) {
                if (any is ContactModel) {
                    checkSelectedContact(any)
                }
            }
        }

    /**
     * The parsed value is only a check; the posted event carries the contact with its original,
     * unparsed phone.
     */
    fun checkSelectedContact(contact: ContactModel) {
        val parsedPhone =
            EditTextUtils.parsePhone(
                contact.phone,
                CountryCode.KZT
            )

        // A null and a blank parse result both count as an unusable number.
        if (parsedPhone.isNullOrBlank()) {
            errorWithType.postValue(Event(ErrorType.INCORRECT_NUMBER_FORMAT))
        } else {
            contactSelected.postValue(Event(contact))
        }
    }

    fun init() {
        populateAllContacts()
    }

    fun onLoginClick(phone: String, name: String) {
        // Branch order matters: input that passes both checks is treated as a phone and linked,
        // never sent to the password screen.
        when {
            phone.isValidPhone() -> {
                // If unmaskPhone returns null, an empty string is sent as the phone.
                linkRequest.postValue(
                    Pair(
                        phone.unmaskPhone() ?: "",
                        name
                    )
                )
            }
            // The login path skips the link request and hands the unmasked login and the name to
            // the password screen.
            phone.isValidLogin() -> router.navigateTo(
                PasswordConfirmScreen(
                    phone.unmaskFttb() ?: "",
                    name
                )
            )
            else -> phoneError.set(localizationManager.getString("incorrect_phone_number"))
        }
    }

    /**
     * Kept so that onCleared can stop a load that is still running.
     */
    private var contactsDisposable: Disposable? = null

    /**
     * Loads contacts on the io scheduler and delivers them on the main thread. The subscription is
     * disposed when the view model is cleared; on failure no event is posted.
     */
    fun populateAllContacts() {
        // Progress is set back to false on success and on error.
        progress.set(true)
        Single.create<ArrayList<ContactModel>> { emitter ->
            // Every phone row of the contacts provider, sorted by display name.
            val contacts = ArrayList<ContactModel>()
            try {
                // A null cursor skips the loop, so success is emitted with an empty list; use
                // closes the cursor even if reading throws.
                contentResolver.query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null,
                    null,
                    null,
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC"
                )?.use { cursor ->
                    while (cursor.moveToNext()) {
                        contacts.add(
                            ContactModel(
                                cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)),
                                cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                            )
                        )
                    }
                }
                // Emitted only after the cursor has been closed.
                emitter.onSuccess(contacts)
            } catch (throwable: Throwable) {
                // Query failures, such as a SecurityException without contacts permission, end in
                // onError instead of crashing the io thread.
                emitter.onError(throwable)
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ArrayList<ContactModel>> {
                override fun onSubscribe(d: Disposable) {
                    contactsDisposable = d
                }
                override fun onSuccess(contactItems: ArrayList<ContactModel>) {
                    progress.set(false)
                    allContactsPopulated.postValue(Event(contactItems))
                }

                // The failure is dropped; observers receive no event and are not told.
                override fun onError(e: Throwable) {
                    progress.set(false)
                }
            })
    }

    override fun onCleared() {
        // Disposing stops a pending delivery from touching LiveData after the view model is
        // cleared.
        contactsDisposable?.dispose()
        super.onCleared()
    }
}
