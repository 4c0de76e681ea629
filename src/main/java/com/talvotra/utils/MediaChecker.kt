package com.talvotra.utils

import com.talvotra.model.Message
import java.io.File

/**
 * Tells whether a media message's file is still on this device.
 */
object MediaChecker {

    /**
     * @return true when the media of [message] has a local path and a file stands there.
     */
    @JvmStatic
    fun checkIfMediaFileExists(message: Message): Boolean {
        val localPath = message.msgBody?.media?.localPath
        return !localPath.isNullOrEmpty() && File(localPath).exists()
    }
}
