/*
 * Turns device contacts, stored rosters and stored messages into request objects for contact sync,
 * media deletion, forwarding and call-log upload. For contact sync, the public suspend builder
 * reads device contacts and passes them to the private builder. On runs after the first, that
 * builder has a helper tag each jid with a (live, in phone) pair and then splits the tagged jids
 * into add, delete and update groups. The add and update paths also write vcard nicknames to the
 * database as a side effect, so building a request is not read-only.
 */
package com.talvotra.api

import com.zalderio.flycommons.models.ForwardMessage
import com.zalderio.flynetwork.model.DeleteRequest
import com.zalderio.flynetwork.model.ForwardRequest
import com.zalderio.flynetwork.model.calllog.CallLogsPostRequest
import com.zalderio.flynetwork.model.contactsync.AddContactsItem
import com.zalderio.flynetwork.model.contactsync.ContactSyncRequest
import com.zalderio.flynetwork.model.contactsync.DeleteContactsItem
import com.talvotra.CoreUtils
import com.talvotra.DatabaseUtils
import com.talvotra.FlyDatabaseManager
import com.talvotra.model.CallLogs
import com.talvotra.model.Roster
import com.talvotra.models.LocalContact
import com.talvotra.utils.Utils

/**
 * Builds request data used by the SDK.
 */
object FlyComposer {

    /**
     * Marks each jid with a pair of (live contact, present in phone)
     */
    private fun processContacts(localContactsInPhone: ArrayList<LocalContact>,
                        contactsMap: HashMap<String, Pair<Boolean, Boolean>>,
                        rosterListInDb: List<Roster>) {
        // Phone contacts are seeded first as (false, true), so the roster pass below can tell
        // phone-backed jids from roster-only ones. Duplicate phone entries for one jid collapse
        // into a single key.
        localContactsInPhone.forEach {
            contactsMap[it.jid.trim()] = Pair(false, true)
        }
        rosterListInDb.forEach {
            if (contactsMap.containsKey(it.jid.trim())) {
                // A roster row whose type matches none of these branches leaves the seeded (false,
                // true), so that jid is treated as an add.
                when (it.isActiveType) {
                    "local_contact" -> {
                        // A jid already known as a local contact and still in the phone needs no
                        // change, so it drops out of every group.
                        contactsMap.remove(it.jid.trim())
                    }
                    "unknown_contact" -> {
                        contactsMap[it.jid.trim()] = Pair(false, true)
                    }
                    "live_contact" -> {
                        contactsMap[it.jid.trim()] = Pair(true, true)
                    }
                }
            } else {
                // Any roster-only jid gets second == false and is deleted whatever its type. For
                // example, roster B marked unknown_contact with no phone entry becomes (false,
                // false).
                if (it.isActiveType == "live_contact") {
                    contactsMap[it.jid.trim()] = Pair(true, false)
                } else {
                    contactsMap[it.jid.trim()] = Pair(false, false)
                }
            }
        }
    }

    /**
     * Process Contacts to request for sync
     */
    private fun processContactsToSync(isFirstTime: Boolean, localContactsInPhone: ArrayList<LocalContact>): ContactSyncRequest {
        val contactsMap = HashMap<String, Pair<Boolean, Boolean>>()
        val contactSyncRequest = ContactSyncRequest()
        val addItems = arrayListOf<AddContactsItem>()
        val deleteItems = arrayListOf<DeleteContactsItem>()
        // On the first sync the roster is not consulted, so every device contact is sent as an add
        // and the delete list stays empty.
        if (isFirstTime) {
            //First time syncing all contacts
            localContactsInPhone.forEach {
                addItems.add(AddContactsItem(it.mobileNumber, it.getname()))
            }
            return ContactSyncRequest(deleteItems, isFirstTime, true,
                    addItems)

        } else {
            val rosterListInDb: List<Roster> = FlyDatabaseManager.ROSTER.getAllSingleChatRosters()
            processContacts(localContactsInPhone, contactsMap, rosterListInDb)
            // The three filters read the pair as (live, in phone). For example, phone jid A with a
            // live_contact roster row is (true, true) and goes only to the update group.
            val contactsToAdd = contactsMap.filterValues {
                it.first == false && it.second == true
            }
            val contactsToDelete = contactsMap.filterValues {
                it.second == false
            }
            val contactsToUpdate = contactsMap.filterValues {
                it.first == true && it.second == true
            }
            contactsToAdd.forEach { map ->
                localContactsInPhone.first { it.jid == map.key }
                        .run contact@{
                            addItems.add(AddContactsItem(this.mobileNumber, this.getname()))
                            // This lookup looks for a roster row for the jid; a phone-only contact
                            // with no roster row has no match and no vcard is stored for it.
                            rosterListInDb.firstOrNull { roster -> roster.jid == map.key }?.run {
                                vcard?.nickName = this@contact.getname()
                                FlyDatabaseManager.VCARD.insertVcardContact(this.vcard)
                            }
                        }
            }
            contactsToDelete.forEach { map ->
                rosterListInDb.first { it.jid == map.key }
                        .run {
                            // Deletes send the trimmed phone number from the jid together with the
                            // nickname last stored in the roster's vcard.
                            deleteItems.add(DeleteContactsItem(Utils.getTrimmedPhoneNumber(map.key), vcard?.nickName))
                        }
            }
            contactsToUpdate.forEach { contactMap ->
                rosterListInDb.first { roster -> roster.jid == contactMap.key }
                        .run {
                            val contactList: ArrayList<LocalContact> = ArrayList()
                            for (localContact in localContactsInPhone) {
                                if (localContact.jid == contactMap.key) {
                                    contactList.add(localContact)
                                }
                            }
                            if (!contactList.isNullOrEmpty()) {
                                // If any phone entry for this jid already carries the stored
                                // nickname, nothing changed, and return@forEach skips only this
                                // jid.
                                if (contactList.any { it.getname().trim() == this.vcard?.nickName?.trim() }) {
                                    return@forEach
                                }
                                // A renamed contact is sent as a delete of the old nickname plus
                                // an add of the new name. The vcard is then updated so the next
                                // sync compares against the new name.
                                addItems.add(AddContactsItem(contactList.first().mobileNumber, contactList.first().getname()))
                                deleteItems.add(DeleteContactsItem(contactList.first().mobileNumber, this.vcard?.nickName))
                                vcard?.nickName = contactList.first().getname()
                                FlyDatabaseManager.VCARD.insertVcardContact(this.vcard)
                            }
                        }
            }
        }
        return ContactSyncRequest(deleteItems, isFirstTime, true,
                addItems)
    }
    /**
     * Build request for call log history
     */
    fun buildCallLogSyncRequestData(unSyncedCallLogs: List<CallLogs>) = CallLogsPostRequest().apply {
        callLogs = ArrayList()
    }

    /**
     * Build request for deleting media file
     * @param fileIds List of file ids
     * @param deleteType Type of delete
     * @param toUsers users whose conversations are cleared
     * @param clearExceptStarred boolean to determine whether starred message should be deleted
     */
    fun buildDeleteMediaRequestData(fileIds: List<String>, deleteType: Int, toUsers: Map<String, String>, clearExceptStarred: Boolean): DeleteRequest {
        return DeleteRequest().apply {
            // Type 0 deletes only for this user and type 1 for everyone, and both carry the file
            // tokens. Types 3 and 4 target toUsers: type 4 always sets the starred flag to false,
            // while type 3 sets it to true only when clearExceptStarred is set. Any other value
            // leaves the request at its defaults.
            when (deleteType) {
                0 -> {
                    fileTokens = fileIds
                    status = "deleteForMe"
                }
                2 -> {
                    status = "deleteAllConversation"
                }
                3 -> {
                    status = "deleteMultipleConversation"
                    this.toUsers = toUsers
                    if (clearExceptStarred)
                        isStarredMessage = true
                }
                4 -> {
                    status = "deleteMultipleConversation"
                    isStarredMessage = false
                    this.toUsers = toUsers
                }
                1 -> {
                    fileTokens = fileIds
                    status = "deleteForEveryone"
                }
                5 -> {
                    status = "profile"
                }
            }
        }
    }

    /**
     * Build request for forwarding media message
     * @param messagesWithMedia list of message id's
     * @param toUserForwarded forwarded user jid
     * @param userChatType Forwarded chat type
     */
    fun buildForwardMediaMessageRequestData(messagesWithMedia: List<String>, toUserForwarded: String, userChatType: String): Pair<List<ForwardMessage>, List<ForwardRequest>> {
        val forwardMessages = messagesWithMedia.map { msgId ->
            val messageToBeForwarded = FlyDatabaseManager.MESSAGE.getMessage(msgId)
            val messageBody = messageToBeForwarded.msgBody
            // Each forward gets a fresh message id from DatabaseUtils. The target is reduced to
            // the part of the jid before "@", and the media URL and time are copied from the
            // stored source message.
            ForwardMessage(DatabaseUtils.getMessageId(), msgId, messageBody.media.fileUrl, messageToBeForwarded.msgTime, toUserForwarded.split("@")[0], userChatType)
        }
        val forwardMessagesRequest = forwardMessages.map {
            // The request list is derived one-to-one from forwardMessages, so both halves of the
            // returned pair share order and size.
            ForwardRequest(it.fileId, it.updatedMessageId, Utils.getIdFromJid(it.toUser), it.chatType)
        }
        return Pair(forwardMessages, forwardMessagesRequest)
    }

    /**
     * Build request for mobile contact sync
     * @param isFirstTime boolean to determine whether its first time or not
     */
    suspend fun buildMobileContactSyncRequestData(isFirstTime: Boolean): ContactSyncRequest {
        // Device contacts are read with the same first-time flag that selects the sync path below.
        val localContactsInPhone = CoreUtils.getDeviceContact(ChatManager.applicationContext, isFirstTime) as ArrayList<LocalContact>
        return processContactsToSync(isFirstTime, localContactsInPhone)
    }

    /**
     * Returns the list of media file urls from list of message id's
     * @param messageIds list of message id's
     */
    fun getListOfMediaUrlIdFromMessageIds(messageIds: List<String>): List<String> {
        val list = mutableListOf<String>()
        val iterator = messageIds.iterator()
        while (iterator.hasNext()) {
            val msgId = iterator.next()
            // Ids with no stored message are skipped, so the result can be shorter than messageIds
            // while keeping the order of the ids that were found.
            val message = FlyDatabaseManager.MESSAGE.getMessage(msgId) ?: continue
            list.add(message.msgBody.media.fileUrl)
        }
        return list
    }
}
