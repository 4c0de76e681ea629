package app.dispatch

import android.graphics.Bitmap
import android.os.Environment
import android.widget.LinearLayout
import app.crashreport.AnalysisScheduler
import app.phone.ContactsFileHelper
import app.phone.PaymentFormatter
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.Callable

/** Saves the rendered layout as a JPEG named after the formatted phone number in the public Pictures folder. */
class ScreenshotSaver(
    val state: FileSharingViewModel,
    val view: LinearLayout
) : Callable<File> {

    override fun call(): File {
        // The layout is captured before the file is touched, so a capture failure leaves any
        // earlier file in place.
        val bitmap = ContactsFileHelper.captureLayout(view)
        val str = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            .toString()
        // This only reads the field, which makes sure the formatter is loaded before the phone
        // number is formatted.
        PaymentFormatter.russianPhoneSlots
        val formattedPhoneWithMask = PaymentFormatter.getFormattedPhoneWithMask(
            state.preferences.getPhoneNumber()
        )
        val file = File(str, AnalysisScheduler.concatStrings(formattedPhoneWithMask, ".jpg"))
        // An existing file with the same name is removed first, so each phone number keeps one
        // screenshot that is replaced on every save.
        if (file.exists()) {
            file.delete()
        }
        val fileOutputStream = FileOutputStream(file)
        // Quality 100 is the maximum for JPEG. If writing throws, the stream is still closed
        // and the partly written file is removed.
        try {
            fileOutputStream.use {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
                it.flush()
            }
        } catch (e: Exception) {
            file.delete()
            throw e
        }
        return file
    }
}
