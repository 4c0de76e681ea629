/*
 * Receives backup progress percentages, the backup file path on success, or a failure reason.
 */
package com.talvotra.backup

interface BackupListener {

    fun onSuccess(backUpFilePath: String)
    fun onProgressChanged(percentage: Int)

    fun onFailure(reason: String)
}
