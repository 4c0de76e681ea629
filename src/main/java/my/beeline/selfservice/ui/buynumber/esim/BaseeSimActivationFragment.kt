/*
 * Base fragment for eSIM screens: it downloads an eSIM profile from an activation code, saves the
 * QR code bitmap to the gallery, and builds toolbar actions from an encoded argument. activateEsim
 * asks the platform eUICC service to download the profile and passes a broadcast PendingIntent. A
 * receiver registered at runtime turns each result broadcast into an analytics event and a call to
 * the listener set with setOnEsimResultCodeListener. Saving the QR code goes through a storage
 * permission check that ends in saveQRBitmapToGallery, which reads the currentBitmap and esimCtn
 * fields set beforehand. Only one receiver is kept at a time, and onDestroy unregisters it.
 */
package my.beeline.selfservice.ui.buynumber.esim

import app.analytics3.AnalyticsTracker
import android.Manifest
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.telephony.euicc.DownloadableSubscription
import android.telephony.euicc.EuiccManager
import android.util.Base64
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import my.beeline.hub.ui.dialog.PermissionDialogFactory
import app.intents.EsimDownloader
import app.intents.EsimResolutionLauncher
import app.permission.PermissionUtils
import java.io.OutputStream
import logging.AppLogger
import my.beeline.hub.data.models.selfservice.ActionButton
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.selfservice.R
import my.beeline.selfservice.ui.BaseFragment
import org.koin.android.ext.android.inject

import app.analytics8.Event

open class BaseeSimActivationFragment : BaseFragment() {
    private val selfServiceAnalytics by inject<AnalyticsTracker>()
    /**
     * Holds the single receiver that is currently registered. activateEsim replaces it, and
     * destroyBroadcastReceiver clears it.
     */
    private var broadcastReceiver: BroadcastReceiver? = null
    /**
     * Gets the OK, RESOLVABLE_ERROR or ERROR constants from the companion object. It can be called
     * more than once for a single download.
     */
    private var esimResultCodeListener: ((resultCode: Int) -> Unit)? = null
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<String>
    /**
     * Must be non-null before saveQRBitmapToGallery runs, because the !! there throws on null.
     */
    var currentBitmap: Bitmap? = null
    var esimCtn: String = ""

    fun setOnEsimResultCodeListener(l: (resultCode: Int) -> Unit) {
        esimResultCodeListener = l
    }

    /**
     * A null code returns without any callback. Below Android P, or when eUICC is disabled, the
     * user sees the support error instead.
     */
    fun activateEsim(activationCode: String?) {
        if (activationCode == null) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val euiccManager =
                requireActivity().getSystemService(Context.EUICC_SERVICE) as EuiccManager
            if (!euiccManager.isEnabled) {
                showEsimSupportError()
                return
            }
            val action = ACTION_DOWNLOAD_SUBSCRIPTION
            // Restricting the intent to this app's package keeps the result broadcast inside the
            // app. The same action string is matched by the receiver filter.
            val intent = Intent(action).setPackage(requireContext().packageName)
            // The system fills in result extras, so the callback has to be mutable on Android 12+
            val flags =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
            val callbackIntent = PendingIntent.getBroadcast(requireContext(), 0, intent, flags)
            // Unregisters any receiver left from an earlier call, so that repeated activations
            // don't stack receivers.
            destroyBroadcastReceiver()
            broadcastReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    if (intent.action == action) {
                        // The detailed code defaults to 0 when the extra is absent.
                        val extraCode =
                            intent.getIntExtra(EuiccManager.EXTRA_EMBEDDED_SUBSCRIPTION_DETAILED_CODE, 0)
                        // resultCode is the broadcast result set by the sender. The companion
                        // values 0, 1 and 2 match EuiccManager's OK, RESOLVABLE_ERROR and ERROR
                        // codes. Any other code is ignored.
                        when (resultCode) {
                            EMBEDDED_SUBSCRIPTION_RESULT_OK -> {
                                selfServiceAnalytics.tracker.logEvent(
                                    Event(
                                        "ESIM_RESULT_SUCCESS",
                                        mapOf(
                                            "detailedCode" to extraCode, "resultCode" to resultCode
                                        )
                                    )
                                )
                                esimResultCodeListener?.invoke(EMBEDDED_SUBSCRIPTION_RESULT_OK)
                            }

                            EMBEDDED_SUBSCRIPTION_RESULT_RESOLVABLE_ERROR -> {
                                selfServiceAnalytics.tracker.logEvent(
                                    Event(
                                        "ESIM_RESULT_RESOLVE",
                                        mapOf(
                                            "detailedCode" to extraCode, "resultCode" to resultCode
                                        )
                                    )
                                )
                                // The listener hears RESOLVABLE_ERROR first. The resolution reuses
                                // callbackIntent, so its outcome comes back to this same receiver
                                // as another broadcast.
                                esimResultCodeListener?.invoke(EMBEDDED_SUBSCRIPTION_RESULT_RESOLVABLE_ERROR)
                                try {
                                    EsimResolutionLauncher.startResolutionActivity(
                                        euiccManager, requireActivity(), intent, callbackIntent
                                    )
                                } catch (e: Exception) {
                                    AppLogger.d("Exception: ${e.message}")
                                    // If the resolution cannot start, the listener gets a second
                                    // call, this time with ERROR.
                                    esimResultCodeListener?.invoke(
                                        EMBEDDED_SUBSCRIPTION_RESULT_ERROR
                                    )
                                }
                            }

                            EMBEDDED_SUBSCRIPTION_RESULT_ERROR -> {
                                selfServiceAnalytics.tracker.logEvent(
                                    Event(
                                        "ESIM_RESULT_ERROR",
                                        mapOf(
                                            "detailedCode" to extraCode, "resultCode" to resultCode
                                        )
                                    )
                                )
                                esimResultCodeListener?.invoke(EMBEDDED_SUBSCRIPTION_RESULT_ERROR)
                                showError("detailedCode = $extraCode , resultCode = $resultCode")
                            }
                        }
                    }
                }
            }
            // The receiver is registered as not exported, so only this app's own PendingIntent can
            // reach it.
            val filter = IntentFilter(action)
            broadcastReceiver?.let { receiver ->
                ContextCompat.registerReceiver(
                    requireActivity(), receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED
                )
            }
            EsimDownloader.downloadSubscription(
                euiccManager,
                DownloadableSubscription.forActivationCode(activationCode), callbackIntent
            )
        } else {
            showEsimSupportError()
        }
    }

    private fun showEsimSupportError() {
        // ERROR goes to the listener through the callback passed to showError, not right away.
        showError(getString(R.string.esim_error_msg)) {
            esimResultCodeListener?.invoke(EMBEDDED_SUBSCRIPTION_RESULT_ERROR)
        }
    }

    // Writes the current QR code into the shared Pictures collection
    private fun saveQRBitmapToGallery() {
        val bitmap = currentBitmap!!
        // The file name carries the eSIM number. For example, esimCtn "7001234567" gives
        // "mobile_esim_7001234567.jpg".
        val name = "mobile_esim_$esimCtn.jpg"
        var stream: OutputStream? = null
        requireContext().contentResolver?.let { resolver ->
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, name)
                put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg")
                // RELATIVE_PATH and DATE_TAKEN are only set on Android Q and later. Earlier
                // versions fall back to the default images location.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                    put(MediaStore.MediaColumns.DATE_TAKEN, System.currentTimeMillis())
                }
                put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis())
            }

            val uri =
                resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)

            // If the resolver is missing, or insert returns no uri, stream stays null and nothing
            // is written or shown.
            stream = uri?.let { resolver.openOutputStream(it) }
        }
        // use closes the stream even if compress throws. The toast appears only when compress
        // reports success.
        stream?.use { stream ->
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)) {
                showToast(getString(R.string.status_saved))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The launcher has to be registered in onCreate, because registerForActivityResult must
        // run before the fragment is started.
        requestPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
                if (isGranted) {
                    saveQRBitmapToGallery()
                } else {
                    // A denial sends control back to checkStoragePermission, which shows the
                    // permission dialog again.
                    checkStoragePermission()
                }
            }
    }

    /**
     * Entry point for saving the QR code. It saves at once when WRITE_EXTERNAL_STORAGE is already
     * granted, and otherwise hands the launcher to the dialog factory.
     */
    fun checkStoragePermission() {
        if (PermissionUtils.getUngrantedPermissions(
                requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE
            ).isEmpty()
        ) {
            saveQRBitmapToGallery()
        } else {
            PermissionDialogFactory.getPermissionDialog(
                requestPermissionLauncher,
                requireActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Only request code 100 is handled. An empty grantResults array yields no denials, so it
        // leads to a save.
        if (requestCode == PERMISSION_REQUEST) {
            val deniedResults = grantResults.filter { it != PackageManager.PERMISSION_GRANTED }
            if (deniedResults.isEmpty()) {
                saveQRBitmapToGallery()
            } else {
                checkStoragePermission()
            }
        }
    }

    override fun onDestroy() {
        // Unregisters the receiver so that it does not outlive the fragment.
        destroyBroadcastReceiver()
        super.onDestroy()
    }

    private fun destroyBroadcastReceiver() {
        // Any exception, such as unregistering when nothing is registered or the fragment is
        // detached, is logged and swallowed. In that case the field is not set to null.
        try {
            broadcastReceiver?.abortBroadcast
            requireActivity().unregisterReceiver(broadcastReceiver)
            broadcastReceiver = null
        } catch (ex: Exception) {
            AppLogger.d("Exception: ${ex.message}")
        }
    }

    fun initActionButtons(simpleToolbar: Toolbar) {
        // The argument holds a URI string whose query parameter of the same name carries URL-safe
        // Base64 JSON for a list of ActionButton.
        val uri = Uri.parse(arguments?.getString("otherActionsEncoded", ""))
        val data = uri.getQueryParameter("otherActionsEncoded")
        // A missing or empty parameter leaves the toolbar without extra items and without a click
        // listener.
        if (!data.isNullOrEmpty()) {
            val dataDecoded = String(Base64.decode(data, Base64.URL_SAFE), Charsets.UTF_8)
            val gson = Gson()
            val actionButtonsList =
                gson.fromJson<ArrayList<ActionButton>>(
                    dataDecoded, object : TypeToken<ArrayList<ActionButton>>() {}.type
                )

            // Each menu item id is the button's index in the list, which the click handler uses to
            // look the button up again. For example, the second button gets id 1.
            actionButtonsList?.forEachIndexed { index, actionButton ->
                simpleToolbar.menu.add(Menu.NONE, index, 0, actionButton.name)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
            }
            // A click opens the message screen with just the tapped action and isCloseable false.
            // Returning true marks the click as handled.
            simpleToolbar.setOnMenuItemClickListener { item ->
                val act = actionButtonsList[item.itemId]
                val navController = findNavController()
                val bundle = Bundle().apply {
                    putParcelable(
                        "screenContent",
                        MessageScreen(actions = arrayListOf(act), isCloseable = false)
                    )
                }
                navController.navigate(R.id.beelineMessageScreenFragment, bundle)
                true
            }
        }
    }

    companion object {
        const val ACTION_DOWNLOAD_SUBSCRIPTION: String = "download_subscription"
        const val EMBEDDED_SUBSCRIPTION_RESULT_OK = 0
        const val EMBEDDED_SUBSCRIPTION_RESULT_RESOLVABLE_ERROR = 1
        const val EMBEDDED_SUBSCRIPTION_RESULT_ERROR = 2
        const val LOAD_RECOVERY_ACTIVATION_CODE = "getRecoveryCode"
        const val LOAD_ACTIVATION_CODE = "getCode"
        /**
         * This request code is the only one onRequestPermissionsResult reacts to.
         */
        private const val PERMISSION_REQUEST = 100
    }
}
