/*
 * Names three download states; the constants carry no extra data.
 */
package offline.download

enum class DownloadStatus {
    DOWNLOADING,
    DOWNLOADED,
    READY_TO_DOWNLOAD
}
