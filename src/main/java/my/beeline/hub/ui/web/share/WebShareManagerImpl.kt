/*
 * Parses a JSON payload into ShareData and turns its data field into a bitmap, either by decoding
 * inline base64 or by loading it with Coil. It saves the bitmap to MediaStore and opens the system
 * share chooser with the new image uri. Any exception is only logged, so the caller never sees a
 * failure.
 */
package my.beeline.hub.ui.web.share

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.provider.MediaStore
import android.util.Base64
import coil.ImageLoader
import coil.request.ImageRequest
import com.google.gson.Gson
import my.beeline.hub.R
import timber.log.Timber
import java.util.Calendar

/**
 * шаринг с веб страниц
 */
class WebShareManagerImpl(
    private val context: Context,
    private val gson: Gson,
) : WebShareManager {

    override suspend fun share(data: String) {
        try {
            val shareData = gson.fromJson(data, ShareData::class.java)
            val intent = Intent(Intent.ACTION_SEND)
            shareData?.text?.let { text ->
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_TEXT, text)
            }
            val bitmap = if (shareData.data.contains("base64,")) {
                // Everything after the first comma is decoded; for example,
                // "data:image/png;base64,XYZ" gives "XYZ".
                val base64Data = shareData.data.substring(shareData.data.indexOf(',') + 1)
                val decodedString = Base64.decode(base64Data, Base64.DEFAULT)
                BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
            } else {
                val loader = ImageLoader(context)
                val request = ImageRequest.Builder(context)
                    .data(shareData.data)
                    .build()
                val result = loader.execute(request)
                (result.drawable as BitmapDrawable).bitmap
            }
            val path = MediaStore.Images.Media.insertImage(
                context.contentResolver,
                bitmap,
                "Image_${Calendar.getInstance().timeInMillis}",
                null
            )
            intent.type = "image/*"
            intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path))
            val chooserIntent = Intent.createChooser(intent, context.getString(R.string.share))
            // The chooser is started from a plain Context rather than an Activity, and Android
            // requires FLAG_ACTIVITY_NEW_TASK for that.
            chooserIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            context.startActivity(chooserIntent)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
