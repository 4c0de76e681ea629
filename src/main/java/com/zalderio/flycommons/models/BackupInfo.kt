package com.zalderio.flycommons.models

/**
 * A class to hold the backup data.
 *
 * @property fileSize [String].backup data size.
 * @property date     [String].timestamp.
 */
data class BackupInfo(
    var fileSize: String,
    var date: String,
    var skipProfile: Boolean = false,
    var fileId: String = "",
)
