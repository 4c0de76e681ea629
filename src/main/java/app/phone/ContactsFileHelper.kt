/*
 * Offers three independent helpers that share no state. One looks up a contact name by phone
 * number and turns any miss or error into an empty string. Another paints a LinearLayout onto a
 * new ARGB bitmap of the view's size. The last streams an OkHttp response body into a named file
 * in the public Downloads directory.
 */
package app.phone

import android.content.ContentResolver
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.provider.ContactsContract
import android.widget.LinearLayout
import okhttp3.ResponseBody
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

/**
 * Helper for contacts, layout capture, and file operations.
 */
object ContactsFileHelper {

    /**
     * Look up a contact name by phone number.
     * Returns "" when nothing is found or the lookup fails.
     */
    fun findContactName(phoneNumber: String?, contentResolver: ContentResolver): String {
        return try {
            var name: String? = null
            // A null number throws here and the catch below turns that into "". An empty number
            // skips the query and also ends as "".
            if (phoneNumber!!.isNotEmpty()) {
                val uri = Uri.withAppendedPath(
                    ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                    Uri.encode(phoneNumber)
                )
                val cursor: Cursor? = contentResolver.query(
                    uri,
                    arrayOf(ContactsContract.PhoneLookup.DISPLAY_NAME),
                    null, null, null
                )
                // use closes the cursor. When several contacts match, each row overwrites name, so
                // the last row wins.
                cursor?.use {
                    while (it.moveToNext()) {
                        name = it.getString(it.getColumnIndexOrThrow(ContactsContract.PhoneLookup.DISPLAY_NAME))
                    }
                }
            }
            val found = name
            // A blank display name counts as not found.
            if (found != null && !found.isBlank()) found else ""
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Capture a LinearLayout view as a Bitmap.
     */
    fun captureLayout(layout: LinearLayout): Bitmap {
        // The bitmap takes the view's current size, so the layout must already be laid out. A zero
        // width or height makes createBitmap throw.
        val b = Bitmap.createBitmap(layout.width, layout.height, Bitmap.Config.ARGB_8888)
        val c = Canvas(b)
        val drawable = layout.background
        if (drawable != null) {
            // The background, or plain white when none is set, is painted before the view so that
            // transparent areas are filled.
            drawable.draw(c)
        } else {
            c.drawColor(Color.WHITE)
        }
        layout.draw(c)
        return b
    }

    /**
     * Save a response body to a file in the Downloads directory.
     * Returns the file path, or null on an I/O failure.
     */
    fun saveResponseToFile(body: ResponseBody, filename: String): String? {
        var path: String? = null
        try {
            val ext = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString()
            path = "$ext/$filename"
            val file = File(ext, filename)
            // An existing file with the same name is removed first, so each download replaces it.
            if (file.exists()) file.delete()

            var input: InputStream? = null
            var output: FileOutputStream? = null
            val bytes = ByteArray(4096)
            body.contentLength()
            try {
                input = body.byteStream()
                output = FileOutputStream(path)
                while (true) {
                    // Copies in 4096-byte chunks until read returns -1 at the end of the stream.
                    val bytesRead = input.read(bytes)
                    if (bytesRead == -1) break
                    output.write(bytes, 0, bytesRead)
                }
                output.flush()
                // The finally block still closes both streams after this return. Only an
                // IOException becomes null; other exceptions propagate.
                return path
            } finally {
                input?.close()
                output?.close()
            }
        } catch (e: IOException) {
            return null
        }
    }
}
