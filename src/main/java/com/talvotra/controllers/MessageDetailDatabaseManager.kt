package com.talvotra.controllers

import com.zalderio.flycommons.FileLoggerUtil
import com.zalderio.flycommons.FlyUtils
import com.zalderio.flycommons.LogMessage
import com.talvotra.FlyDatabase
import com.talvotra.dao.MediaDetailDao
import com.talvotra.dao.MessageDetailDao
import com.talvotra.model.ContactMessage
import com.talvotra.model.LocationMessage
import com.talvotra.model.MediaDetail
import com.talvotra.model.MessageDetail

/**
 * This class shall be used to perform all db related operations of a message.
 */
class MessageDetailDatabaseManager {

    private val TAG = "MessageDetailDatabaseManager"

   private fun updateContactMessage(contactMessage: ContactMessage) {
        FlyDatabase.daoSession.contactMessageDao.insertOrReplace(contactMessage)
    }

    private fun updateLocationMessage(locationMessage: LocationMessage) {
        FlyDatabase.daoSession.locationMessageDao.insertOrReplace(locationMessage)
    }

    /**
     * This method is used to remove the detailed messages.
     */
    fun deleteAll() {
        // Empties the message detail table and all three child tables, covering every message.
        FlyDatabase.daoSession.messageDetailDao.deleteAll()
        FlyDatabase.daoSession.mediaDetailDao.deleteAll()
        FlyDatabase.daoSession.contactMessageDao.deleteAll()
        FlyDatabase.daoSession.locationMessageDao.deleteAll()
    }

    /**
     * This method is used to delete the unread message separator.
     *
     * @param chatJid jid of the chat whose unread message separator row shall be deleted.
     */
    fun deleteUnreadMessageSeparator(chatJid: String) {
        // The unread separator is stored as a message row whose id is "M" followed by the chat
        // jid, so "abc" becomes "Mabc".
        val unreadSep = "M$chatJid"
        val asyncSession = FlyDatabase.daoSession.startAsyncSession()
        // The query runs asynchronously, and the delete happens later in this listener, after the
        // method has returned; callers cannot rely on the row being gone on return.
        asyncSession.setListener { operation ->
            val list = operation.result as List<*>
            if (list.isNotEmpty() && list[0] is MessageDetail) {
                FlyDatabase.daoSession.messageDetailDao.delete(list[0] as MessageDetail)
            }
        }
        val queryBuilder =
            FlyDatabase.daoSession.queryBuilder(MessageDetail::class.java).where(MessageDetailDao.Properties.MId.eq(unreadSep))
        asyncSession.queryList(queryBuilder.build())
    }

    /**
     * This method is used to retrieve media detail using messageId.
     *
     * @param messageId Key of the message to retrieve.
     * @return MediaDetail of the requested item.
     */
    fun getMedia(messageId: String?): MediaDetail? {
        val list = FlyDatabase.daoSession.queryBuilder(MediaDetail::class.java)
            .where(MediaDetailDao.Properties.MId.eq(messageId)).list()
        return if (!list.isNullOrEmpty()) list[0] else null
    }

    /**
     * This method is used to retrieve message details using key.
     *
     * @param messageId Key of the message to retrieve.
     * @return MessageDetail of the requested item.
     */
    fun getMessageDetail(messageId: String?): MessageDetail? {
        val list = FlyDatabase.daoSession.queryBuilder(MessageDetail::class.java)
                .where(MessageDetailDao.Properties.MId.eq(messageId)).list()
        return if (!list.isNullOrEmpty()) list[0] else null
    }

    /**
     * This method is used to insert a message in detailed tables.
     *
     * @param messageDetail message body to insert in db.
     */
    fun insertMessageDetail(messageDetail: MessageDetail) {
        //check object exists, if not insert
        val asyncSession = FlyDatabase.daoSession.startAsyncSession()
        // This listener fires after the asynchronous lookup by message id, so the insert happens
        // after this method has returned.
        asyncSession.setListener { operation ->
            //get the result here
            // size should be zero to insert, otherwise the item exists in db
            val list = operation.result as List<*>
            // Inserts only when no row with this message id exists; an existing message is left
            // untouched, not updated.
            if (list.isEmpty()) {
                // Any failure while inserting is logged and swallowed, so the caller never sees
                // it. Because the main row is inserted first, it can remain even if the child
                // insert fails.
                try {
                    FlyDatabase.daoSession.insert(messageDetail)
                    // A null message type becomes an empty string, which falls to the media
                    // branch, as does any unlisted type.
                    when (FlyUtils.returnEmptyStringIfNull(messageDetail.messageType)) {
                        "text", "notification", "auto_text" -> {}
                        "location" -> FlyDatabase.daoSession.insert(messageDetail.location)
                        "contact" -> FlyDatabase.daoSession.insert(messageDetail.contact)
                        else -> FlyDatabase.daoSession.insert(messageDetail.media)
                    }
                } catch (exception: Exception) {
                    LogMessage.e(TAG, exception)
                    FileLoggerUtil.write("[MESSAGE DETAIL insert CRASH]")
                }
            }
        }
        val queryBuilder = FlyDatabase.daoSession.queryBuilder(MessageDetail::class.java)
                .where(MessageDetailDao.Properties.MId.eq(messageDetail.mid))
        asyncSession.queryList(queryBuilder.build())
    }


    /**
     * This is used to insert the migrated message into respective detailed table and it will not
     * take care of query weather the message is present or not.
     *
     * @param messageDetail detailed message to insert.
     */
    fun insertMigratedMessageDetail(messageDetail:MessageDetail) {
        // insert message detail table
        FlyDatabase.daoSession.insertOrReplace(messageDetail)
        //insert into the detail message table
        val messageType = FlyUtils.returnEmptyStringIfNull(messageDetail.messageType)
        // Unlike insertMessageDetail, this runs synchronously and uses insertOrReplace, so an
        // existing row with the same key is overwritten.
        when (messageType) {
            "text", "notification", "auto_text" -> {}
            "location" -> FlyDatabase.daoSession.insertOrReplace(messageDetail.location)
            "contact" -> FlyDatabase.daoSession.insertOrReplace(messageDetail.contact)
            else -> FlyDatabase.daoSession.insertOrReplace(messageDetail.media)
        }
        LogMessage.d(TAG, "insertMigratedMessageDetail:" + messageDetail.mid)
    }

    /**
     * This method shall be used to update the contact message details of a message.
     *
     * @param contactMessage details of the contact message to update.
     */
    fun updateContactDetails(contactMessage: ContactMessage) {
        FlyDatabase.daoSession.contactMessageDao.insertOrReplace(contactMessage)
    }

    /**
     * This method shall be used to update the media details of a message.
     *
     * @param mediaDetail details of the media to update.
     */
    fun updateMediaDetails(mediaDetail: MediaDetail) {
        FlyDatabase.daoSession.mediaDetailDao.insertOrReplace(mediaDetail)
    }

    /**
     * This method shall update the message details table with information wrapped in MessageDetail object
     *
     * @param messageDetail update message details.
     */
    fun updateMessageDetail(messageDetail:MessageDetail) {
        FlyDatabase.daoSession.messageDetailDao.insertOrReplace(messageDetail)
        // Text, notification and auto_text have no child table; location and contact update their
        // own tables, and every other type, including a null type, updates the media table.
        when (FlyUtils.returnEmptyStringIfNull(messageDetail.messageType)) {
            "text", "notification", "auto_text" -> {}
            "location" -> updateLocationMessage(messageDetail.location)
            "contact" -> updateContactMessage(messageDetail.contact)
            else -> updateMediaDetails(messageDetail.media)
        }
    }
}
