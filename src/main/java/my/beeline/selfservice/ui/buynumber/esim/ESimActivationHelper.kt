/*
 * Starts an eSIM subscription download through the platform EuiccManager and turns its broadcast
 * result into listener calls, and separately writes a QR bitmap into the device image collection.
 * activateESim builds an app-scoped broadcast PendingIntent, registers one non-exported receiver
 * for that action, then hands both to the downloader. The receiver field is the shared state: each
 * activation replaces it, and an OK or ERROR result clears it. saveQRBitmapToGallery inserts a
 * MediaStore row and writes PNG data into it.
 */
package my.beeline.selfservice.ui.buynumber.esim

import app.intents.EsimDownloader
import app.intents.EsimResolutionLauncher
import androidx.core.content.ContextCompat
import logging.AppLogger
import my.beeline.selfservice.R
import android.app.Activity
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.telephony.euicc.DownloadableSubscription
import android.telephony.euicc.EuiccManager
import java.io.OutputStream

/**
 * The listener gets one of the companion result codes; onError gets a human-readable text with the
 * raw codes.
 */
class ESimActivationHelper(
    private val context: Context,
    private val eSimActivationListener: (Int) -> Unit,
    private val onError: (String) -> Unit
) {

    /**
     * Receiver currently registered, or null when none, so a new activation can unregister the
     * previous one.
     */
    private var broadcastReceiver: BroadcastReceiver? = null


    /**
     * NONE skips synchronization, so access is expected from one thread; the value is null below
     * API 28 or if the service is not an EuiccManager.
     */
    private val euiccManager by lazy(LazyThreadSafetyMode.NONE) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) context.getSystemService(Context.EUICC_SERVICE) as? EuiccManager
        else null
    }

    /**
     * If unregistering throws, the field is not cleared, because the catch skips the assignment.
     */
    private fun destroyBroadcastReceiver() {
        try {
            broadcastReceiver?.getAbortBroadcast()
            context.unregisterReceiver(broadcastReceiver)
            broadcastReceiver = null
        } catch (e: Exception) {
            AppLogger.d("Exception: " + e.message)
        }
    }

    /**
     * True only on API 28+ with the eUICC enabled.
     */
    private fun isDeviceSupportESim(euiccManager: EuiccManager): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && euiccManager.isEnabled) {
            true
        } else {
            false
        }
    }

    fun activateESim(activity: Activity, activationCode: String) {
        // Returns without calling the listener or onError when eSIM is unavailable.
        if (euiccManager == null || !isDeviceSupportESim(euiccManager!!)) return

        // Setting the package keeps the broadcast inside this app.
        val intent = Intent("$ACTION_DOWNLOAD_SUBSCRIPTION")
        intent.setPackage(context.packageName)
        // On API 31+ a mutability flag is required, and a mutable PendingIntent lets the sender
        // add result extras.
        val flags =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE
            else PendingIntent.FLAG_UPDATE_CURRENT

        val callbackIntent =
            PendingIntent.getBroadcast(context, 0 /* requestCode */, intent, flags)

        // Keeps at most one receiver registered at a time.
        if (broadcastReceiver != null) destroyBroadcastReceiver();

        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (intent.action == ACTION_DOWNLOAD_SUBSCRIPTION) {
                    // Defaults to 0 when the extra is absent; it is only used in the error text.
                    val code =
                        intent.getIntExtra(EuiccManager.EXTRA_EMBEDDED_SUBSCRIPTION_DETAILED_CODE, 0)
                    // resultCode is the broadcast result code set by the sender, matched against
                    // the companion values 0, 1 and 2; other values are ignored.
                    when (resultCode) {
                        EMBEDDED_SUBSCRIPTION_RESULT_OK -> {
                            destroyBroadcastReceiver()
                            eSimActivationListener(EMBEDDED_SUBSCRIPTION_RESULT_OK)
                        }
                        // The receiver stays registered here, so the result that follows
                        // resolution reaches it through the same callbackIntent.
                        EMBEDDED_SUBSCRIPTION_RESULT_RESOLVABLE_ERROR -> {
                            eSimActivationListener(EMBEDDED_SUBSCRIPTION_RESULT_RESOLVABLE_ERROR)
                            EsimResolutionLauncher.startResolutionActivity(
                                euiccManager, activity, intent, callbackIntent
                            )
                        }

                        EMBEDDED_SUBSCRIPTION_RESULT_ERROR -> {
                            destroyBroadcastReceiver()
                            eSimActivationListener(EMBEDDED_SUBSCRIPTION_RESULT_ERROR)
                            onError("Во время активаций ESim пройзошла ошибка\ndetailedCode = $code , resultCode = $resultCode")
                        }

                        else -> {}
                    }
                }

            }
        }
        broadcastReceiver = receiver
        // Registered before the download starts, so the result cannot arrive with no receiver
        // listening.
        ContextCompat.registerReceiver(context, receiver, IntentFilter(ACTION_DOWNLOAD_SUBSCRIPTION), ContextCompat.RECEIVER_NOT_EXPORTED)

        EsimDownloader.downloadSubscription(
            euiccManager,
            DownloadableSubscription.forActivationCode(activationCode),
            callbackIntent
        )
    }

    // метод сохранения esim qr code в галлерею телефона
    fun saveQRBitmapToGallery(eSimCtn: String, targetBitmap: Bitmap, callback: (Int) -> Unit) {
        // For eSimCtn "123" the file name ends in "_123.png".
        val resolver: ContentResolver? = context.contentResolver
        resolver?.apply {
            val filename = "QR_ESim_Beeline_$eSimCtn.png"
            val currentTimeMillis = System.currentTimeMillis()
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
                put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
                // RELATIVE_PATH and DATE_TAKEN are set only on API 29+; older versions use the
                // default location.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                    put(MediaStore.MediaColumns.DATE_TAKEN, currentTimeMillis)
                }
                put(MediaStore.MediaColumns.DATE_ADDED, currentTimeMillis)
            }
            val imageUri: Uri? =
                insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            // A null Uri or null stream ends the method without calling the callback.
            imageUri?.let { uri ->
                val outputStream: OutputStream? = openOutputStream(uri)
                // use closes the stream whether or not compression succeeds; the callback runs
                // only when compress returns true.
                outputStream?.use { saveBitmap ->
                    if (targetBitmap.compress(Bitmap.CompressFormat.PNG, IMAGE_QUALITY_MAX, saveBitmap)) {
                        callback(R.string.success_qr_saved)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * PNG is lossless, so Bitmap.compress ignores this quality value.
         */
        const val IMAGE_QUALITY_MAX = 100

        const val ACTION_DOWNLOAD_SUBSCRIPTION = "download_subscription"

        const val EMBEDDED_SUBSCRIPTION_RESULT_OK = 0
        const val EMBEDDED_SUBSCRIPTION_RESULT_RESOLVABLE_ERROR = 1
        const val EMBEDDED_SUBSCRIPTION_RESULT_ERROR = 2
    }
}
