/*
 * When invoked, reports success to the callback with no exception, passing the map.
 */
package com.zalderio.flynetwork

import com.zalderio.flycommons.FlyCallback

class RemoveProfilePictureSuccessAction(
    private val map: HashMap<String, Any>,
    private val callback: FlyCallback) : () -> Unit {
    override fun invoke() {
        callback.flyResponse(true, null, map)
    }

}
