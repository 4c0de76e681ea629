package com.talvotra.api

import com.zalderio.flycommons.LogMessage
import com.talvotra.utils.DeleteApiUtils

/**
 * Logs the completion of a media access revoke.
 */
internal class RevokeMediaAccessListener : DeleteApiUtils.OnRevoke {

    /**
     * Logs success whatever isSuccess is; the flag is not checked.
     */
    override fun isRevokeSuccessful(isSuccess: Boolean) {
        LogMessage.d("ChatManager", "revoke successful")
    }
}
