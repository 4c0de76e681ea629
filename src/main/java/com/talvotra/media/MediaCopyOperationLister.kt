package com.talvotra.media

/**
 * Listener notified when a media copy operation completes.
 */
interface MediaCopyOperationLister {
    /**
     * Takes no arguments, so an implementation cannot tell which copy finished from this call
     * alone.
     */
    fun onCopyCompleted()
}
