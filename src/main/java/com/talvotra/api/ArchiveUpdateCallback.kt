package com.talvotra.api

import com.zalderio.flycommons.FlyCallback
import com.zalderio.flycommons.LogMessage

/**
 * Result of taking a chat out of the archive after a group event; it is only logged.
 */
internal class ArchiveUpdateCallback : FlyCallback {
    override fun flyResponse(isSuccess: Boolean, throwable: Throwable?, data: HashMap<String, Any>) {
        LogMessage.d("ArchiveUpdateCallback", "#chat #group unarchive after group event success: $isSuccess")
    }
}
