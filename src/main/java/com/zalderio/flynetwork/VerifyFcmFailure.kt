/*
 * Reports a failed FCM verification to the callback with code 801 and the HTTP reason phrase from
 * the stored response, passing params unchanged, as a no-argument lambda.
 */
package com.zalderio.flynetwork

import com.zalderio.flycommons.FlyCallback
import com.zalderio.flycommons.exception.FlyException
import com.zalderio.flynetwork.model.verifyfcm.VerifyFcmResponse
import retrofit2.Response

internal class VerifyFcmFailure(private val callback: FlyCallback,private val response: Response<VerifyFcmResponse>,private val params: HashMap<String, Any>): () -> Unit{
    override fun invoke() {
         callback.flyResponse(false, FlyException(response.message(), 801), params)
    }
}
