package com.zalderio.flynetwork

import com.zalderio.flycommons.FlyCallback
import com.zalderio.flycommons.exception.FlyException
import com.zalderio.flycommons.models.FileUploadResponse
import java.util.HashMap
import retrofit2.Response

/**
 * Failure result of the feedback media upload
 * @param callback FlyCallback, response Response, map Hash map
 * */
class FeedBackMediaUploadFailureLambda(
    private val callback: FlyCallback,
    private val response: Response<FileUploadResponse>,
    private val map: HashMap<String, Any>
) : () -> Unit {
    override fun invoke() {
        // The exception carries the HTTP status message rather than a body message, with code 801.
        val flyException =
            FlyException(response.message(), 801)
        callback.flyResponse(false, flyException, map)
    }
}
