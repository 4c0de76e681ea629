package com.zalderio.flynetwork

import com.zalderio.flycommons.FlyCallback
import com.zalderio.flycommons.models.CommonDTO
import java.util.HashMap

/**
 * Success result of the feedback media upload
 * @param callbackInterface FlyNetworkCallbackInterface, map Hash map, callback FlyCallback
 * */
class FeedBackMediaUploadSuccessLambda(private val callbackInterface: FlyNetworkCallbackInterface, private val map: HashMap<String, Any>,private val callback: FlyCallback) : () -> Unit {
    /**
     * Passes the map and callback to callbackInterface instead of answering the callback directly.
     */
    override fun invoke() {
        val commonDTO = CommonDTO(map, callback)
        callbackInterface.feedBackMediaUploadSuccess(commonDTO)
    }
}
