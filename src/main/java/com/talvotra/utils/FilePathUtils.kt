package com.talvotra.utils

import com.talvotra.api.ChatManager
import java.io.File

/**
 * Root folder under which the SDK keeps its media folders (see [ChatManager.getMediaFolderName]).
 */
object FilePathUtils {

    /**
     * The app's external files folder, or its internal files folder when no external storage is mounted.
     */
    @JvmStatic
    fun getExternalStorage(): File =
        ChatManager.applicationContext.getExternalFilesDir(null) ?: ChatManager.applicationContext.filesDir
}
