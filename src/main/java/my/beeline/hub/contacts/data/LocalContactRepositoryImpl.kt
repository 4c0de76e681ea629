/*
 * Supplies contacts by reading the device address book through the app's ContentResolver with
 * getReadContacts.
 */
package my.beeline.hub.contacts.data

import android.Manifest
import android.content.ContentResolver
import android.content.Context
import androidx.annotation.RequiresPermission
import my.beeline.hub.contacts.utils.getReadContacts

class LocalContactRepositoryImpl(private val context: Context) : LocalContactRepository {
    @RequiresPermission(Manifest.permission.READ_CONTACTS)
    override suspend fun getContact(): List<KazContactModel> {
        return try {
            val contentResolver: ContentResolver = context.contentResolver
            contentResolver.getReadContacts()
        } catch (e: Exception) {
            emptyList<KazContactModel>()
        }
    }
}
