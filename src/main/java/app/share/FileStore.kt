/*
 * Turns content posted by a web view into an Android share sheet. `shareContent` parses the
 * content into ShareData and asks `buildShareIntent` for a send intent. That intent carries a
 * video written to the cache, a gallery image loaded via `loadBitmap` and `attachImage`, or text
 * alone. Data that is neither video nor image is also sent to the Router as a ShareEvent, and the
 * text chooser is still started afterwards. An analytics event is logged before the chooser opens.
 */
package app.share

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.provider.MediaStore
import android.util.Base64
import androidx.core.content.FileProvider
import app.analytics8.Event
import app.screens3.ScreenNavigator
import coil.ImageLoader
import coil.request.ImageRequest
import com.google.gson.Gson
import java.io.File
import java.io.FileOutputStream
import java.util.Calendar
import my.beeline.hub.R
import my.beeline.hub.data.WebViewType
import navigation4.Router
import navigation4.ShareEvent
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class FileStore(
    private val context: Context,
    private val gson: Gson,
    private val channel: Router,
) : ShareService, KoinComponent {

    /**
     * Resolved lazily from Koin, so the injected ScreenNavigator is first looked up when a share
     * is logged.
     */
    private val analytics: ScreenNavigator by inject()

    override suspend fun shareContent(content: String, webViewType: WebViewType) {
        // Content that cannot be parsed as JSON is shared as plain text.
        val shareData = runCatching {
            gson.fromJson(content, ShareData::class.java)
        }.getOrElse {
            ShareData(text = content)
        }
        val shareIntent = buildShareIntent(shareData)
        val chooser = Intent
            .createChooser(shareIntent, context.getString(R.string.mb_rewards_share_chooser_title))
            .apply {
                // NEW_TASK lets the chooser start from a non-Activity context; CLEAR_TASK clears
                // any task it joins.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            }

        // The event is logged before startActivity, so it is recorded even if starting the chooser
        // throws.
        analytics.logEvent(
            Event(
                name = "webview_share_event",
                payload = mapOf("webViewType" to webViewType.name),
            ),
        )
        context.startActivity(chooser)
    }

    private suspend fun buildShareIntent(
        shareData: ShareData,
    ): Intent {
        // Starts as a plain-text share; the video and image branches later replace the type and
        // add a stream.
        return Intent(Intent.ACTION_SEND).apply {
            val message = shareData.text
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, message)

            val data = shareData.data
            if (data != null) {
                if (data.startsWith("data:video/")) {
                    // Keeps everything after the first comma. For example,
                    // "data:video/mp4;base64,AAAA" yields "AAAA"; malformed base64 makes decode
                    // throw out of shareContent.
                    val base64 = data.substring(data.indexOf(",") + 1)
                    val bytes = Base64.decode(base64, Base64.DEFAULT)
                    val cacheDir = File(context.cacheDir, "videos")
                    if (!cacheDir.exists()) cacheDir.mkdirs()
                    // The millisecond timestamp gives each share a separate file; nothing here
                    // deletes earlier ones.
                    val videoFile = File(cacheDir, "app_rewards_${System.currentTimeMillis()}.mp4")
                    FileOutputStream(videoFile).use { it.write(bytes) }
                    // The authority must match a FileProvider declared as packageName +
                    // ".provider" whose paths cover cache/videos, otherwise getUriForFile throws.
                    val videoUri = FileProvider.getUriForFile(
                        context,
                        "${context.packageName}.provider",
                        videoFile,
                    )
                    type = "video/*"
                    putExtra(Intent.EXTRA_STREAM, videoUri)
                    // Lets the receiving app read the content URI without its own storage
                    // permission.
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                } else if (data.startsWith("data:image/")) {
                    attachImage(this, data)
                } else {
                    // Any other data is passed on to the router together with a title.
                    val chooserTitle = shareData.title
                        ?: context.getString(R.string.mb_rewards_share_chooser_title)
                    channel.navigateTo(ShareEvent(data, chooserTitle))
                }
            }
        }
    }

    private suspend fun attachImage(
        intent: Intent,
        data: String,
    ) {
        // An image that cannot be loaded leaves the share as text only.
        val bitmap = loadBitmap(data) ?: return
        // Saves the bitmap into the shared image gallery under a timestamped title and returns its
        // content URI as a string.
        val path: String = MediaStore.Images.Media.insertImage(
            context.contentResolver,
            bitmap,
            "Image_" + Calendar.getInstance().timeInMillis,
            null,
        )
        intent.type = "image/*"
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path))
    }

    private suspend fun loadBitmap(
        data: String,
    ): Bitmap? {
        // Any value containing "base64," is decoded in place; bytes that are not an image make
        // decodeByteArray return null. Everything else, such as a URL, is fetched through Coil.
        return if (data.contains("base64,")) {
            val base64Data = data.substring(data.indexOf(",") + 1)
            val bytes = Base64.decode(base64Data, Base64.DEFAULT)
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        } else {
            // A new ImageLoader is built on every call, so nothing is cached between shares.
            val imageLoader = ImageLoader.Builder(context).build()
            val imageRequest = ImageRequest.Builder(context)
                .data(data)
                .build()
            val imageResult = imageLoader.execute(imageRequest)
            // A failed request or a non-bitmap drawable gives null, which leaves the share as text
            // only.
            val drawable = imageResult.drawable as? BitmapDrawable
            drawable?.bitmap
        }
    }
}
