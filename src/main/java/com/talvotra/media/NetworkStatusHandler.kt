package com.talvotra.media

/**
 * Network access observer to handle the update state
 * @param service MediaUploadService instance is passed
 */
internal class NetworkStatusHandler(private val service: MediaUploadService) : (Boolean) -> Unit {
    /**
     * Every status change is handed straight to the service; true means network is available.
     */
    override fun invoke(isAvailable: Boolean) {
        service.handleNetworkStatusChange(isAvailable)
    }
}
