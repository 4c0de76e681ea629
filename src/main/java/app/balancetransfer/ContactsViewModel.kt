/*
 * Reads the device's phone contacts on an IO thread and publishes them, wrapped in an Event,
 * through contactsList. PhoneNumberValidator posts to numberValidation and contactSelection after
 * a contact is picked.
 */
package app.balancetransfer

import android.content.ContentResolver
import android.database.Cursor
import android.provider.ContactsContract
import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import my.beeline.hub.data.models.velviVia.ContactModel
import my.beeline.hub.ui.common.base.BaseViewModel
import my.beeline.hub.utils.Event

class ContactsViewModel : BaseViewModel() {

    /**
     * This must be assigned before loadContacts runs. If it is not, the exception is thrown inside
     * Single.create, is routed to onError, and an empty list is posted.
     */
    lateinit var contentResolver: ContentResolver
    val numberValidation = MutableLiveData<Event<Any>>()
    val contactSelection = MutableLiveData<Event<ContactModel>>()
    val contactsList = MutableLiveData<Event<ArrayList<ContactModel>>>()

    fun loadContacts() {
        // The progress flag is raised before the query starts on the IO scheduler.
        progress.set(true)
        Single.create<ArrayList<ContactModel>> {
            // If the query returns null, an empty list is emitted.
            val cursor = getContacts()
            cursor?.let { cursorNotNull ->
                val list = ArrayList<ContactModel>()
                // Rows arrive in the cursor's display-name order, so the list stays sorted
                // alphabetically.
                while (cursorNotNull.moveToNext()) {
                    list.add(
                        ContactModel(
                            cursorNotNull.getString(cursorNotNull.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)),
                            cursorNotNull.getString(cursorNotNull.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
                        )
                    )
                }
                // The list is complete before it is emitted, so closing the cursor afterwards does
                // not change what subscribers get.
                it.onSuccess(list)
                cursorNotNull.close()
            } ?: it.onSuccess(ArrayList<ContactModel>())
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<ArrayList<ContactModel>> {
                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onSuccess(contactItems: ArrayList<ContactModel>) {
                        // Wrapping the list in an Event gives each emission to observers as a new
                        // event.
                        contactsList.postValue(Event(contactItems))
                    }

                    // On error, observers receive an empty list.
                    override fun onError(e: Throwable) {
                        contactsList.postValue(Event(ArrayList()))
                    }

                })

    }

    /**
     * The phone data table returns one row per stored number. A contact with two numbers therefore
     * appears twice, once for each number, with the same name.
     */
    private fun getContacts(): Cursor? {
        return contentResolver.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                arrayOf(
                        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                        ContactsContract.CommonDataKinds.Phone.NUMBER
                ),
                null, null, ContactsContract.Contacts.DISPLAY_NAME + " ASC"
        )
    }
}
