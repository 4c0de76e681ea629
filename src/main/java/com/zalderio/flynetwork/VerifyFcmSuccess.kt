/*
 * Reports FCM verification success to the callback with no exception and the given params.
 */
package com.zalderio.flynetwork

import com.zalderio.flycommons.FlyCallback

internal class VerifyFcmSuccess(private val params: HashMap<String, Any>,private val callback: FlyCallback): () -> Unit{
    override fun invoke() {
         callback.flyResponse(true, null, params)
    }
}
