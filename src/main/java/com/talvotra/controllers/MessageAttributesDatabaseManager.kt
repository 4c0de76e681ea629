/*
 * Keeps key/value attributes for each message id through the shared FlyDatabase DAO session. Every
 * write and removal first looks up the row for the (message id, key) pair, so an update overwrites
 * that row rather than adding another.
 */
package com.talvotra.controllers

import com.talvotra.FlyDatabase
import com.talvotra.dao.MsgAttributesDao
import com.talvotra.model.MessageAttributes

class MessageAttributesDatabaseManager {

    /**
     * This method is used to remove all the message attributes.
     */
    fun deleteAll() {
        FlyDatabase.daoSession.msgAttributesDao.deleteAll()
    }

    fun getMessageAttribute(messageId: String, key: String): MessageAttributes? {
        val list = FlyDatabase.daoSession.queryBuilder(MessageAttributes::class.java)
                .where(MsgAttributesDao.Properties.Mid.eq(messageId))
                .where(MsgAttributesDao.Properties.Key.eq(key))
                .list()
        return if (!list.isNullOrEmpty()) list[0] else null
    }

    /**
     * This method shall insert or update the message attributes
     */
    fun insertOrUpdateMessageAttributes(messageId: String, key: String, value: String) {
        // A row that is found keeps its key, so insertOrReplace rewrites its value in place.
        var msgAttributes = getMessageAttribute(messageId, key)
        if (msgAttributes == null) {
            msgAttributes = MessageAttributes()
        }
        msgAttributes.mid = messageId
        msgAttributes.key = key
        msgAttributes.value = value
        FlyDatabase.daoSession.msgAttributesDao.insertOrReplace(msgAttributes)
    }

    fun removeKey(messageId: String, key: String) {
        // Does nothing when no attribute exists for this message and key.
        getMessageAttribute(messageId, key)?.delete()
    }
}
