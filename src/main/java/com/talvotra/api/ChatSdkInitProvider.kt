/*
 * Starts the chat SDK by calling ChatManager.init with the provider's context as soon as Android
 * creates this provider. It stores and serves no data.
 */
package com.talvotra.api

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri

class ChatSdkInitProvider : ContentProvider() {

    override fun onCreate(): Boolean {
        // Without a context nothing can be initialised, so returning false skips ChatManager.init.
        val context = context ?: return false
        ChatManager.init(context)
        return true
    }

    /**
     * Data operations are inert and always return null or zero.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = 0
    override fun getType(uri: Uri): String? = null
}
