/*
 * Merges connection, group, message, roster and broadcast callbacks into one listener type plus
 * extra hooks; hooks declared here have empty bodies, so implementers override only what they
 * need.
 */
package com.talvotra.api.chat

import android.content.Intent
import com.talvotra.api.broadcast.BroadcastEvents

/**
 * Combined chat event callbacks, all with empty default implementations
 *
 */
interface ChatEvents : ConnectionEvents, GroupEvents, MessageEventsListener, RosterEventsListener,
    BroadcastEvents {

    fun onRemoteConfigFetched(){
    }

    fun notifyShareUploadStatus(intent: Intent){
    }

    fun showUserAccountStatus(){
    }

    fun setTypingStatus(userName: String, userId: String, message: String){}

    /**
     * The intent is nullable, so overrides must handle null.
     */
    fun userPresenceChanged(intent: Intent?){
    }

    fun onWebChatPasswordChanged(isError: Boolean){
    }

    fun setAvailability(lastSeen: Long, isPresenceChanged: Boolean){}

    fun mobileNoSyncSuccess(){}

    fun upstreamCheck(stringExtra: Double, longExtra: Long, extra: Long){}
}
