/*
 * Function object that, when invoked, wraps the map and callback into a CommonDTO and passes it to
 * createCallLogSuccess on the network callback interface.
 */
package com.zalderio.flynetwork

import com.zalderio.flycommons.FlyCallback
import com.zalderio.flycommons.models.CommonDTO

class CreateCallLogSuccessAction(
    private val networkCallbackInterface: FlyNetworkCallbackInterface,
    private val map: HashMap<String, Any>,
    private val callback: FlyCallback
) : () -> Unit {
    override fun invoke() {

        val commonDTO =
            CommonDTO(map, callback)

        networkCallbackInterface.createCallLogSuccess(commonDTO)
    }
}
