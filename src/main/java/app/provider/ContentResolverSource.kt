/*
 * Supplies the device's phone contacts, read through the context's content resolver, as this
 * provider's value.
 */
package app.provider

import android.content.ContentResolver
import android.content.Context
import contacts.ContactsReader

class ContentResolverSource(@JvmField val context: Context) : Provider {
    override fun provide(): Any {
        // Only Exception subclasses are caught, so Errors still propagate.
        return try {
            val cr: ContentResolver = context.contentResolver
            ContactsReader.readPhoneContacts(cr)
        } catch (ex: Exception) {
            // Any failure while reading yields an empty list
            emptyList<Any>()
        }
    }
}
