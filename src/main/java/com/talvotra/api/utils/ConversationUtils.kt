/*
 * Creates an empty .nomedia marker file in a directory, making the directory first if needed, and
 * sets or clears the favourite flag for lists of message ids through FlyDatabaseManager.MESSAGE.
 */
package com.talvotra.api.utils

import com.zalderio.flycommons.LogMessage
import com.talvotra.FlyDatabaseManager
import java.io.File
import java.io.FileWriter
import java.io.IOException

object ConversationUtils {

    val TAG = ConversationUtils::class.simpleName

    /**
     * Create .nomedia file in the given directory
     * This is to avoid the unwanted media files are shown in the gallery
     */
    fun createDotNoMediaFile(rootPath: String) {
        val rootName = File(rootPath)
        if (!rootName.exists()) {
            rootName.mkdirs()
        }
        val file = File(rootName, ".nomedia")
        if (!file.exists()) {
            try {
                // Opening the writer creates the empty file on disk, and use closes it straight
                // away, so nothing is ever written to it.
                FileWriter(file).use { fileWriter -> LogMessage.d(TAG, "createNoMedia: $fileWriter") }
            } catch (e: IOException) {
                LogMessage.e(e)
            }

        }
    }


    fun markAsFavourites(msgIdList: List<String>) {
        // Passing true marks every id in the list as favourite; removeFromFavourites passes false
        // for the same call.
        FlyDatabaseManager.MESSAGE.updateMessageFavouriteOrUnFavouriteStatus(msgIdList, true)
    }


    fun removeFromFavourites(msgIdList: List<String>) {
        FlyDatabaseManager.MESSAGE.updateMessageFavouriteOrUnFavouriteStatus(msgIdList, false)

    }


}
