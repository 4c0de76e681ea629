package com.talvotra.backup

interface RestoreListener {
    /**
     * Receives the restore progress as a percentage.
     */
    fun onProgressChanged(percentage: Int)

    /**
     * Handles restore completion success status.
     */
    fun onSuccess()

    /**
     * Handles restore completion failure status.
     */
    fun onFailure(reason: String)
}
