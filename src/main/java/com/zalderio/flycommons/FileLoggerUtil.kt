/*
 * Appends timestamped lines to a per-day text log and clears the log folder. The folder path is
 * fixed once, on first use of the object, from the Android version, the storage state and the app
 * name string with spaces removed, so FlyCommons.initialize must already have set the context.
 * write creates the folder on demand and appends to that day's ChatLog file, while clearLogs
 * deletes everything inside the folder but keeps the folder itself.
 */
package com.zalderio.flycommons

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import androidx.core.content.ContextCompat
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

object FileLoggerUtil {
    private val fileDirectory: String
    private val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
    /**
     * The yyyy_MM_dd pattern in the file name starts a new log file each local calendar day.
     */
    private val sdfDate = SimpleDateFormat("yyyy_MM_dd")

    init {
        fileDirectory =
            (if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) Environment.getExternalStorageDirectory() else FlyCommons.applicationContext.filesDir
            } else {
                FlyCommons.applicationContext.externalMediaDirs.first()
            }).toString() + File.separator + FlyCommons.applicationContext.resources.getString(R.string.title_app_name)
                .replace(" ", "") + File.separator + "Logger"
    }

    private fun appendToFile(file: File, line: String) {
        try {
            // The file is opened in append mode and closed again for every line, and a write
            // failure is only printed, never thrown to the caller.
            BufferedWriter(FileWriter(file, true)).apply {
                write(line)
                close()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    private fun deleteRecursive(fileOrDirectory: File) {
        if (fileOrDirectory.isDirectory)
            fileOrDirectory.listFiles().forEach { child ->
                deleteRecursive(child)
            }

        // This runs after the children are removed, because File.delete does not remove a
        // directory that still has contents.
        fileOrDirectory.delete()
    }

    private fun getFileName(): String {
        return "ChatLog_" + sdfDate.format(Date()) + ".txt"
    }

    suspend fun clearLogs() {
        // The nested if stops the call only when the permission is missing below Android 11; from
        // R on, the app's media directory is used and the check has no effect.
        if (ContextCompat.checkSelfPermission(
                FlyCommons.applicationContext,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) return
        val dir = File(fileDirectory)
        if (dir.exists() && dir.isDirectory) {
            dir.listFiles().forEach { file ->
                deleteRecursive(file)
            }
        }
    }

    fun write(line: String?) {
        if (ContextCompat.checkSelfPermission(
                FlyCommons.applicationContext,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) return
        if (line.isNullOrEmpty()) return
        val fileDir = fileDirectory
        val folder = File(fileDir)
        if (!folder.exists()) folder.mkdirs()
        val logFile =
            File("$fileDir${File.separator}${getFileName()}")
        appendToFile(logFile, (sdf.format(Date()) + " : " + line + "\n"))
    }
}
