/*
 * Reports success to the callback when invoked, with no error and the given map.
 */
package com.talvotra.api

import com.zalderio.flycommons.FlyCallback
import java.util.HashMap

internal class ArchiveSettingSuccess(
    private val map: HashMap<String, Any>, private val callback: FlyCallback
) : () -> Unit {
    override operator fun invoke() {
        callback.flyResponse(true, null, map)
    }
}
