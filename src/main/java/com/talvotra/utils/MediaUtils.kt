package com.talvotra.utils

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.webkit.MimeTypeMap
import android.widget.ImageView
import android.widget.Toast

import androidx.core.content.FileProvider

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.zalderio.flycommons.LogMessage
import com.talvotra.R
import com.talvotra.api.ChatManager
import com.talvotra.media.MediaCopyOperationLister
import com.talvotra.media.MediaUploadHelper

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.jvm.JvmStatic

/**
 * Common utility class for the media related operations.
 */
object MediaUtils {

    /**
     * Create new exported file with the given name
     *
     * @param path The file path
     * @param name The name of the file
     */
    @JvmStatic
    fun getExportFile(path: String?, name: String): File {
        // Missing parent folders are created first; a failure of mkdirs is not checked.
        val file = File(path)
        if (!file.exists()) {
            file.mkdirs()
        }
        // The name always gets ".txt", so "chat" becomes "chat.txt".
        val mFile = File(path, name.plus(".txt"))

        // An existing export of the same name is deleted so the new export starts empty.
        if (mFile.exists()) {
            mFile.delete()
        }
        return mFile
    }

    /**
     * Returns the export path in external storage
     *
     * @return export path
     */
    @JvmStatic
    fun getExportPath(): String {
        // Spaces are stripped from the media folder name only here; getSentPath keeps them, so the
        // two paths can sit under different folders.
        return FilePathUtils.getExternalStorage().toString() + File.separator + ChatManager.getMediaFolderName().replace(
                " ", "") + File.separator + "Export files"
    }

    /**
     * Creates new file in the given path with file extension
     *
     * @param path      The parent path
     * @param extension The file extension
     * @return file  The file path
     */
    @JvmStatic
    fun getFile(path: String?, extension: String): File {
        val file = File(path)
        if (!file.exists()) {
            file.mkdirs()
        }
        // The name comes from the clock down to hundredths of a second, for example
        // "20240105_13450712" plus the extension. Two calls within the same tick return the same
        // file.
        val timestamp = SimpleDateFormat("yyyyMMdd_HHmmssSS", Locale.getDefault()).format(Date())
        return File(path, timestamp.plus(extension))
    }

    /**
     * Creates new image file in the given path with file extension
     *
     * @param path      The parent path
     * @param extension The file extension
     * @return file  The file path
     */
    @JvmStatic
    fun getImageFile(path: String?, extension: String): File {
        val file = File(path)
        if (!file.exists()) {
            file.mkdirs()
        }
        val timestamp = SimpleDateFormat("yyyyMMdd_HHmmssSS", Locale.getDefault()).format(Date())
        // "IMG_" with ".jpg" gives, for example, "IMG_20240105_13450712.jpg".
        return File(path, "IMG_".plus(timestamp).plus(extension))
    }

    /**
     * provide the sent path of the given media - folder name
     * with the folder name mentioned, like Videos, Images
     *
     * @param folderName - custom folder name
     * @return send path
     */
    @JvmStatic
    fun getSentPath(folderName: String): String {
        // Returns external storage, the media folder, the given folder, then "Sent". The media
        // folder name keeps its spaces.
        return FilePathUtils.getExternalStorage().toString() + File.separator + ChatManager.getMediaFolderName() + File.separator + folderName + File.separator + "Sent"
    }

    /**
     * Creates new video file in the given path with file extension
     *
     * @param path      The parent path
     * @param extension The file extension
     * @return file  The file path
     */
    @JvmStatic
    fun getVideoFile(path: String?, extension: String): File {
        val file = File(path)
        if (!file.exists()) {
            file.mkdirs()
        }
        val timestamp = SimpleDateFormat("yyyyMMdd_HHmmssSS", Locale.getDefault()).format(Date())
        // "VID_" with ".mp4" gives, for example, "VID_20240105_13450712.mp4".
        return File(path, "VID_".plus(timestamp).plus(extension))
    }

    /**
     * load the imageUrl with the help of Glide and add to the ImageView
     * error placeholder can also provid with the resource Id
     *
     * @param context  The application context
     * @param imgUrl   The url of the image
     * @param imgView  The ImageView
     * @param errorImg The placeholder resource drawable
     */
    @JvmStatic
    fun loadImageWithGlide(context: Context?, imgUrl: String?, imgView: ImageView, errorImg: Int) {
        // A null or empty URL shows the error image directly and starts no Glide request.
        if (imgUrl != null && imgUrl.isNotEmpty()) {
            val requestOptions = RequestOptions().placeholder(errorImg).error(errorImg).dontAnimate().dontTransform().diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH)
            // The thumbnail loads the image at 10% size first and shows it until the full image is
            // ready.
            Glide.with(context!!).load(imgUrl).thumbnail(0.1f).apply(requestOptions).into(imgView)
        } else {
            imgView.setImageResource(errorImg)
        }
    }

    /**
     * load secure im
     *
     * @param context  application context
     * @param imageId  image file path
     * @param imgView  imageview to load
     * @param errorImg fallback image
     */
    @JvmStatic
    fun loadImageWithGlideSecure(context: Context?, imageId: String?, imgView: ImageView, errorImg: Drawable?) {
        if (imageId != null && imageId.isNotEmpty()) {
            // Only the last path segment of imageId is kept and appended to the upload endpoint,
            // so a full path and a bare id give the same URL.
            val imageUrl = Uri.parse(MediaUploadHelper.UPLOAD_ENDPOINT).buildUpon().appendPath(Uri.parse(imageId).lastPathSegment).build().toString()
            val requestOptions = RequestOptions().placeholder(errorImg).error(errorImg).priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.ALL)
            Glide.with(context!!).load(imageUrl).thumbnail(0.1f).apply(requestOptions).addListener(object : RequestListener<Drawable?> {
                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable?>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    return false
                }

                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable?>, isFirstResource: Boolean): Boolean {
                    // A FileNotFoundException is taken as an expired token: it is logged and true
                    // is returned, which stops Glide from showing the error drawable. Other
                    // failures return false and show it.
                    return if (e != null && e.message!!.contains("FileNotFoundException")) {
                        LogMessage.e("MediaUtils", "Token refresh error")
                        true
                    } else false
                }
            }).into(imgView)
        } else {
            imgView.setImageDrawable(errorImg)
        }
    }

    /**
     * load video thumbnail with Glide
     *
     * @param context  application context
     * @param imgUrl   image file path
     * @param imgView  imageview to load
     * @param errorImg fallback image
     */
    @JvmStatic
    fun loadVideoThumbnail(context: Context?, imgUrl: String?, imgView: ImageView, errorImg: Int) {
        if (imgUrl != null && imgUrl.isNotEmpty()) {
            val requestOptions = RequestOptions().centerCrop().placeholder(errorImg).priority(Priority.HIGH)
            // imgUrl is read as a local file path, not a network URL, and decoded as a bitmap.
            Glide.with(context!!).asBitmap().load(Uri.fromFile(File(imgUrl))).apply(requestOptions).into(imgView)
        } else {
            imgView.setImageResource(errorImg)
        }
    }

    /**
     * Opens the media in external application based on the media type.
     * If the app present for specific mime type only opens
     * Otherwise empty message show to user
     *
     * @param context  The application context
     * @param filePath The path of the file
     */
    @JvmStatic
    fun openMediaFile(context: Context, filePath: String?) {
        val file = File(filePath)
        // The text after the last '.' is the extension. With no dot, the whole absolute path is
        // used, and the MIME type is then likely null.
        val extension = file.absolutePath.substring(file.absolutePath.lastIndexOf('.') + 1)
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        val openFileIntent = Intent(Intent.ACTION_VIEW)
        // The receiving app can only read the FileProvider URI because of this read grant.
        openFileIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // getUriForFile throws for a file outside the provider's paths; this happens before the
        // try block.
        openFileIntent.setDataAndType(FileProvider.getUriForFile(context, ChatManager.fileProviderAuthority, file), mimeType)
        try {
            // Checking for a handler first avoids ActivityNotFoundException. The catch still
            // covers other start failures and shows the same message.
            if (openFileIntent.resolveActivity(context.packageManager) != null) {
                context.startActivity(openFileIntent)
            } else {
                Toast.makeText(context, R.string.fly_info_file_viewing_message, Toast.LENGTH_LONG).show()
            }
        } catch (e: Exception) {
            Toast.makeText(context, R.string.fly_info_file_viewing_message, Toast.LENGTH_LONG).show()
        }

    }

    /**
     * Copies the file from external to internal path
     *
     * @param src      The external path
     * @param dst      The internal path
     * @param listener Callback When the copy operation completed
     */
    fun copy(src: File?, dst: File?, listener: MediaCopyOperationLister) {
        // A null dst throws here, before the try block, so the listener is not called in that
        // case.
        if (!dst!!.exists()) {
            dst.createNewFile()
        }
        var inputStream: FileInputStream? = null
        try {
            inputStream = FileInputStream(src)
            val inChannel = inputStream.channel
            val outputStream = FileOutputStream(dst)
            try {
                val outChannel = outputStream.channel
                // A single transferTo call may copy fewer bytes than the channel size, and the
                // return value is not checked.
                inChannel.transferTo(0, inChannel.size(), outChannel)
            } finally {
                outputStream.close()
            }
        } catch (e: Exception) {
            LogMessage.e(e)
        } finally {
            try {
                inputStream?.close()
            } catch (e: IOException) {
                LogMessage.e(e)
            }
            // The listener always runs after the try block, even when the copy failed and the
            // error was only logged.
            listener.onCopyCompleted()
        }
    }

    /**
     * Retrieves the image file without uploading to the server.
     *
     * @param sourcePath The path of the file which is uploaded.
     * @return outputPath, the path upon which the file should be stored.
     */
    fun getImageFilePath(sourcePath: String): String {
        val path = getSentPath("Image")
        // The extension keeps its leading dot, and a source path with no '.' gets no extension.
        val extension = if (sourcePath.contains(".")) sourcePath.substring(sourcePath.lastIndexOf(".")) else ""
        return getImageFile(path, extension).absolutePath
    }

    /**
     * gets the duration of the media file. Uses the
     * mediametadataretriever to obtain the duration of the media files
     *
     * @param audioPath path of the media file
     * @return duration
     */
    fun getMediaDuration(audioPath: String?): Long? {
        // If reading fails, "00" is kept and 0 is returned. A missing duration also keeps "00".
        var duration = "00"
        try {
            val uriPath = Uri.parse(audioPath).path
            val mediaMetadataRetriever = MediaMetadataRetriever()
            try {
                mediaMetadataRetriever.setDataSource(uriPath)
                duration = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION) ?: duration
            } finally {
                // release runs even when an earlier line throws.
                mediaMetadataRetriever.release()
            }
        } catch (e: Exception) {
            LogMessage.e("ChatSdk", e)
        }
        return duration.toLong()
    }

    /**
     * Retrieves the video file without uploading to the server.
     *
     * @param sourcePath The path of the file which is uploaded.
     * @return outputPath, the path upon which the file should be stored.
     */
    fun getVideoFilePath(sourcePath: String): String {
        val path = getSentPath("Video")
        // The extension keeps its leading dot, so ".mp4" is added to "VID_" and the timestamp.
        val extension = if (sourcePath.contains(".")) sourcePath.substring(sourcePath.lastIndexOf(".")) else ""
        return getVideoFile(path, extension).absolutePath
    }

    /**
     * load secure image from the upload endpoint, or the default image when no id is given
     *
     * @param context      The application context
     * @param imageId      The id or path of the image
     * @param imageView    The ImageView
     * @param defaultImage The placeholder drawable
     */
    fun loadSecureImage(context: Context, imageId: String?, imageView: ImageView, defaultImage: Drawable?) {
        // The options are built before the id check so the fallback branch below uses the same
        // placeholder and cache settings.
        val requestOptions = RequestOptions().placeholder(defaultImage).error(defaultImage).priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.ALL)
        if (imageId != null && imageId.isNotEmpty()) {
            val imageUrl = Uri.parse(MediaUploadHelper.UPLOAD_ENDPOINT).buildUpon().appendPath(Uri.parse(imageId).lastPathSegment).build().toString()
            Glide.with(context).load(imageUrl).thumbnail(0.1f).apply(requestOptions).listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                    if (e?.message != null && e.message!!.contains("FileNotFoundException")) {
                        LogMessage.e("MediaUtils", "Token refresh error")
                        return true
                    }
                    return false
                }

                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    return false
                }
            }).dontAnimate().dontTransform().into(imageView)
        } else {
            // With no id, the default drawable goes through Glide rather than being set directly,
            // so any request still pending on the view is replaced.
            Glide.with(context).load(defaultImage).apply(requestOptions).into(imageView)
        }
    }

    /**
     * load image with glideWithCache
     *
     * @param context  The application context
     * @param imgFile  The image file
     * @param imgView  The ImageView
     * @param errorImg The placeholder resource drawable
     */
    fun loadImageWithGlide(context: Context?, imgFile: File?, imgView: ImageView?, errorImg: Int) {
        val options = RequestOptions().placeholder(errorImg).error(errorImg).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH)
        val requestBuilder = Glide.with(context!!).load(imgFile).thumbnail(0.1f).apply(options)
        // A null context or view throws at once. A null file falls back to the error drawable.
        requestBuilder.into(imgView!!)
    }

    /**
     * load image with glideWithCache
     *
     * @param context  The application context
     * @param imgUrl   The url of the image
     * @param imgView  The ImageView
     * @param errorImg The placeholder resource drawable
     */
    @JvmStatic
    fun loadImageWithGlide(context: Context?, imgUrl: String?, imgView: ImageView, errorImg: Drawable?) {
        if (imgUrl != null && imgUrl.isNotEmpty()) {
            val requestOptions = RequestOptions().placeholder(errorImg).error(errorImg).diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH)
            Glide.with(context!!).load(imgUrl).thumbnail(0.1f).apply(requestOptions).into(imgView)
        } else {
            imgView.setImageDrawable(errorImg)
        }
    }
}
