/*
 * Downloads a file either by handing a URL to the system DownloadManager or by writing given bytes
 * into the public Downloads directory, and reports the outcome as a FileDownloader.Result. For
 * URLs, the request carries the WebView's cookies and the caller's user agent and is enqueued. The
 * coroutine then waits for a completion broadcast with that download id. A receiver registered for
 * each call reads the download's row, resumes with Success or Error, and unregisters itself;
 * cancelling the coroutine removes the download and unregisters the receiver instead. Setup
 * exceptions in either method are caught and returned as Error.
 */
package my.beeline.hub.ui.web.utils

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Environment
import android.webkit.CookieManager
import android.webkit.URLUtil
import androidx.core.content.ContextCompat
import java.io.File
import java.io.FileOutputStream
import java.util.Calendar
import kotlinx.coroutines.suspendCancellableCoroutine

class FileDownloaderImpl(
    private val context: Context
) : FileDownloader {
    override suspend fun download(downloadFileData: FileDownloader.DownloadData): FileDownloader.Result {
        // The coroutine stays suspended after this block returns; it is resumed later from the
        // receiver, from the catch below, or not at all if cancelled.
        return suspendCancellableCoroutine { continuation ->
            try {
                val request = DownloadManager.Request(Uri.parse(downloadFileData.url))
                // Cookies the WebView holds for this URL are forwarded as a header, so the system
                // download is sent with the same cookies.
                val cookies = CookieManager
                    .getInstance()
                    .getCookie(downloadFileData.url)

                request.setMimeType(downloadFileData.mimeType)
                request.addRequestHeader("cookie", cookies)
                request.addRequestHeader("User-Agent", downloadFileData.userAgent)
                // The notification title and the destination name below come from identical
                // guessFileName arguments, so both show the same name.
                request.setTitle(
                    URLUtil.guessFileName(
                        downloadFileData.url,
                        downloadFileData.contentDisposition,
                        downloadFileData.mimeType
                    )
                )

                request.allowScanningByMediaScanner()

                //  Notify user when download is completed
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)

                val fileName = URLUtil.guessFileName(
                    downloadFileData.url,
                    downloadFileData.contentDisposition,
                    downloadFileData.mimeType
                )

                // fileName is also captured by the receiver to rebuild the path when the download
                // row has no local URI.
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)

                //  Download manager service
                val downloadManager = ContextCompat.getSystemService(context, DownloadManager::class.java) as DownloadManager

                // The returned id is what the receiver and the cancellation handler use to pick
                // out this download.
                val downloadId = downloadManager.enqueue(request)

                val downloadCompleteReceiver = object : BroadcastReceiver() {
                    override fun onReceive(context: Context?, intent: Intent?) {
                        // A missing extra yields -1 and a null intent yields null; broadcasts for
                        // other downloads fail this check and leave the receiver registered.
                        val receivedDownloadId = intent?.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
                        if (receivedDownloadId == downloadId) {
                            // Проверяем статус загрузки
                            val query = DownloadManager.Query().setFilterById(downloadId)
                            val cursor = downloadManager.query(query)
                            if (cursor.moveToFirst()) {
                                val statusIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
                                // A missing status column is treated as a failure, so the branch
                                // below reports Error.
                                val status = if (statusIndex >= 0) {
                                    cursor.getInt(statusIndex)
                                } else {
                                    DownloadManager.STATUS_FAILED
                                }
                                val localUriIndex = cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)
                                // Only the path part of the stored URI is kept; a missing column
                                // or null value leaves localPath null.
                                val localPath = if (localUriIndex >= 0) {
                                    cursor.getString(localUriIndex)?.let { Uri.parse(it).path }
                                } else {
                                    null
                                }
                                cursor.close()

                                if (status == DownloadManager.STATUS_SUCCESSFUL) {
                                    // The path comes from the stored local URI, which names the
                                    // file actually written; without it, the path is rebuilt from
                                    // the guessed file name passed to
                                    // setDestinationInExternalPublicDir.
                                    val file = localPath?.let { File(it) } ?: File(
                                        Environment.getExternalStorageDirectory(),
                                        Environment.DIRECTORY_DOWNLOADS + "/" + fileName
                                    )
                                    continuation.resume(FileDownloader.Result.Success(file), null)
                                } else {
                                    // Any non-successful status, including the STATUS_FAILED
                                    // fallback for a missing column, is reported with its numeric
                                    // value in the message.
                                    val exception = Exception("Download failed with status: $status")
                                    continuation.resume(FileDownloader.Result.Error(exception), null)
                                }
                            } else {
                                cursor.close()
                                continuation.resume(FileDownloader.Result.Error(Exception("Download not found: $downloadId")), null)
                            }
                            // Unregistering here stops later broadcasts from resuming the
                            // continuation a second time. If moveToFirst finds no row, an error
                            // is delivered and the receiver still unregisters.
                            context?.unregisterReceiver(this)
                        }
                    }
                }

                context.registerReceiver(downloadCompleteReceiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))

                // Отмена загрузки при отмене корутины
                continuation.invokeOnCancellation {
                    downloadManager.remove(downloadId)
                    context.unregisterReceiver(downloadCompleteReceiver)
                }
            } catch (e: Exception) {
                // Failures while building, enqueuing or registering resume immediately with Error
                // instead of propagating to the caller.
                e.printStackTrace()
                continuation.resume(FileDownloader.Result.Error(e), null)
            }
        }
    }

    /**
     * The bytes are written synchronously inside the suspend block, so the coroutine resumes
     * before the block returns and no cancellation handler is installed.
     */
    override suspend fun download(bytes: ByteArray): FileDownloader.Result {
        return suspendCancellableCoroutine { cor ->
            try {
                // Names differ only by the millisecond timestamp and always get a .pdf extension,
                // whatever the bytes contain.
                val fileName = "download_file_${Calendar.getInstance().timeInMillis}.pdf"
                val file = File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                    fileName
                )

                // The false flag truncates any existing file of the same name instead of
                // appending.
                FileOutputStream(
                    file,
                    false,
                ).use {
                    it.write(bytes)
                    it.flush()
                }

                // The returned File is rebuilt from getExternalStorageDirectory plus the Downloads
                // folder name, as in the URL fallback path, rather than reusing the file object
                // written above.
                cor.resume(
                    value = FileDownloader.Result.Success(
                        File(
                            Environment.getExternalStorageDirectory(),
                            Environment.DIRECTORY_DOWNLOADS + "/" + fileName
                        )
                    ),
                    onCancellation = null
                )
            } catch (e: Exception) {
                e.printStackTrace()
                cor.resume(value = FileDownloader.Result.Error(e), onCancellation = null)
            }
        }
    }
}
