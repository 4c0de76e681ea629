/*
 * Function object reporting a failed profile-picture removal: invoking it gives the callback
 * false, a FlyException with the response body's message and code 804, and the map.
 */
package com.zalderio.flynetwork

import com.zalderio.flycommons.FlyCallback
import com.zalderio.flycommons.exception.FlyException
import com.zalderio.flynetwork.model.DefaultResponse
import retrofit2.Response

class RemoveProfilePictureFailureAction(
    private val callback: FlyCallback,
    private val response: Response<DefaultResponse>,
    private val map: HashMap<String, Any>) : () -> Unit {
    override fun invoke() {
        callback.flyResponse(false,
            FlyException(response.body()!!.message,
                804), map)
    }

}
