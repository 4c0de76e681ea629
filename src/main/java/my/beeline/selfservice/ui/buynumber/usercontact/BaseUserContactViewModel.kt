/*
 * Holds the contact name and phone number edited on a contact form, prefills them from a URI
 * passed in the arguments, and decides whether the entered number may be sent. The init block
 * seeds both fields, the text-change handlers then overwrite them, and getUnmaskedPhoneNumber
 * reads them to produce a sendable number or null; contactSend is left for subclasses to post send
 * results into.
 */
package my.beeline.selfservice.ui.buynumber.usercontact

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.phone.toPhoneDigits
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.ui.BaseViewModel

open class BaseUserContactViewModel(
    val arguments: Bundle?
) : BaseViewModel() {

    val contactPhoneNumber = MutableLiveData<CharSequence>()
    val contactName = MutableLiveData<CharSequence>()
    val contactSend: MutableLiveData<Result<MessageScreen>> = MutableLiveData()

    init {
        if (arguments != null) {
            // A missing "uri" key falls back to the given default rather than null, so the parse
            // calls below need no null check.
            val uri = arguments.getString(EXTRA_URI, "")
            val name = Uri.parse(uri).getQueryParameter("name")
            // When "ctn" is absent this yields null, and no phone number is posted.
            val number = Uri.parse(uri).getQueryParameter("ctn")?.let { "7$it" }

            // postValue hands the value to the main thread asynchronously, so the field is not
            // filled until that dispatch runs.
            if (name != null) {
                contactName.postValue(name)
            }

            if (number != null) {
                contactPhoneNumber.postValue(number)
            }
        }
    }

    private companion object {
        private const val EXTRA_URI = "uri"
    }

    fun onNameTextChanged(c: CharSequence) {
        contactName.value = c
    }

    fun onPhoneTextChanged(c: CharSequence) {
        contactPhoneNumber.value = c
    }

    /**
     * Yields null unless the name is filled and the phone text is longer than 4 characters;
     * otherwise the digits of the text are kept only when there are at least 10 and the first is
     * 7, so "7" plus 10 more digits passes while 9 digits or a leading 8 gives null.
     */
    fun getUnmaskedPhoneNumber() = when {
        contactName.value.isNullOrEmpty() -> null
        contactPhoneNumber.value.isNullOrEmpty() -> null
        contactPhoneNumber.value!!.length <= 4 -> null
        else -> contactPhoneNumber.value!!.toString().toPhoneDigits()!!
            .takeIf { it.length >= 10 && it.take(1) == "7" }
    }
}
