/*
 * Declares a suspending download contract with two sources, a URL with request metadata or raw
 * bytes, each returning either the saved File or the Throwable that failed.
 */
package my.beeline.hub.ui.web.utils

import java.io.File

interface FileDownloader {

    suspend fun download(downloadFileData: DownloadData): Result

    suspend fun download(bytes: ByteArray): Result

    data class DownloadData(
        val url: String,
        val userAgent: String,
        val contentDisposition: String,
        val mimeType: String,
    )

    sealed interface Result {
        data class Error(val error: Throwable) : Result
        data class Success(val file: File) : Result
    }
}
