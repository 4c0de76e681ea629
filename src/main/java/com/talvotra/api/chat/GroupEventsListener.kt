/*
 * Group callbacks with no default bodies, so every implementer must define all thirteen. Most
 * events identify the group by its jid, and membership or admin changes add the affected member's
 * jid followed by the acting member's jid.
 */
package com.talvotra.api.chat

import androidx.annotation.NonNull
import com.talvotra.api.models.ChatMessage

interface GroupEventsListener {
    fun onLeftFromGroup(@NonNull groupJid: String,@NonNull leftUserJid:String)
    fun onDeleteGroup(groupJid: String)
    fun onGroupNotificationMessage(@NonNull message: ChatMessage)
    /**
     * Both member arguments are strings, so swapping them compiles but reverses who was promoted
     * and who promoted them.
     */
    fun onMemberMadeAsAdmin(@NonNull groupJid: String,@NonNull newAdminMemberJid:String,@NonNull madeByMemberJid:String)
    fun onMemberRemovedAsAdmin(@NonNull groupJid: String,@NonNull removedAdminMemberJid:String,@NonNull removedByMemberJid:String)
    fun onNewGroupCreated(@NonNull groupJid: String)
    /**
     * Reports a count instead of a group jid.
     */
    fun onFetchingGroupListCompleted(@NonNull noOfGroups:Int)
    fun onFetchingGroupMembersCompleted(@NonNull groupJid: String)
    fun onGroupProfileFetched(groupJid: String)
    fun onGroupProfileUpdated(@NonNull groupJid: String)
    fun onMemberRemovedFromGroup(@NonNull groupJid: String,@NonNull removedMemberJid:String,@NonNull removedByMemberJid:String)
    fun onNewMemberAddedToGroup(@NonNull groupJid: String,@NonNull newMemberJid:String,@NonNull addedByMemberJid:String)
    fun onGroupDeletedLocally(groupJid: String)
}
