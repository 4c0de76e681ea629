/*
 * When invoked, it reports failure to the callback with the stored map and a FlyException built
 * from the response's HTTP reason phrase and code 801.
 */
package com.zalderio.flynetwork

import com.zalderio.flycommons.FlyCallback
import com.zalderio.flycommons.exception.FlyException
import com.zalderio.flynetwork.model.contactsync.ContactSyncResponse
import retrofit2.Response

internal class ContactSyncFailureCallback(
    private val callback: FlyCallback,
    private val response: Response<ContactSyncResponse>,
    private val map: HashMap<String, Any>
) : () -> Unit {
    override fun invoke() {
        val exception =
            FlyException(response.message(), 801)
        callback.flyResponse(false, exception, map)
    }

}
