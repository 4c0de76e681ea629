/*
 * Holds three independent top-level helpers: a contact-name lookup that yields an empty string on
 * any miss, a bitmap capture of a laid-out view, and a copier that streams an OkHttp response body
 * into the public Downloads directory. None keeps state, and each works only on its arguments.
 */
package my.beeline.hub.utils

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.provider.ContactsContract
import android.view.View
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import okhttp3.ResponseBody

/**
 * Unlike DeviceUtils.getContactName, this returns "" rather than the number when nothing matches.
 * When several rows match, the last one read wins. Any exception is swallowed and also yields "".
 */
fun contactNameByPhoneNumber(phoneNumber: String?, contentResolver: ContentResolver): String {
    var result = ""
    var name: String? = null
    try {
        if (phoneNumber != null && phoneNumber.isNotEmpty()) {
            val cursor = contentResolver.query(
                Uri.withAppendedPath(
                    ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                    Uri.encode(phoneNumber)
                ),
                arrayOf(ContactsContract.PhoneLookup.DISPLAY_NAME), null, null, null
            )
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    name =
                        cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.PhoneLookup.DISPLAY_NAME))
                }
                cursor.close()
            }
        }
        // A blank name counts as no match.
        if (name != null && !name.isBlank()) result = name
    } catch (e: Exception) {
    }

    return result
}


/**
 * The bitmap is view.width by view.height, so the view must already be laid out, since a zero size
 * makes createBitmap throw. White is painted first when there is no background drawable, so
 * uncovered areas are not left transparent.
 */
fun getScreenShot(view: View): Bitmap {
    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    val drawable = view.background
    if (drawable != null) {
        drawable.draw(canvas)
    } else {
        canvas.drawColor(Color.WHITE)
    }
    view.draw(canvas)
    return bitmap
}

/**
 * Deletes any existing file of the same name, then copies the body in 4096-byte chunks. Returns
 * the absolute path on success or null on an I/O failure. The finally block closes both streams on
 * either path.
 */
fun writeResponseBodyToDisk(body: ResponseBody, fileName: String): String? {
    try {
        val path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString()
        val filePath = "$path/$fileName"

        val file = File(path, fileName)
        if (file.exists()) {
            file.delete()
        }

        var input: InputStream? = null
        var output: OutputStream? = null

        try {
            val buffer = ByteArray(4096)
            body.contentLength()
            input = body.byteStream()
            output = FileOutputStream(filePath)

            while (true) {
                val read = input!!.read(buffer)
                if (read == -1) {
                    break
                }

                output.write(buffer, 0, read)
            }

            output.flush()
            return filePath
        } catch (e: IOException) {
            return null
        } finally {
            input?.close()
            output?.close()
        }
    } catch (e: IOException) {
        return null
    }
}
