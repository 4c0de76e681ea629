/*
 * Connects WebView console output and permission prompts to the hosting activity. ERROR-level
 * console messages go to consoleErrorListener. A geolocation prompt is recorded in
 * PendingRequests, then either handed to ViewHandler, when coarse location is already granted or a
 * rationale is due, or sent to locationPermissionLauncher. Page requests for microphone or camera
 * are recorded and sent to mediaPermissionLauncher, and requests for other resources alone are
 * granted at once.
 */
package webview2

import android.Manifest
import android.content.pm.PackageManager
import android.webkit.ConsoleMessage
import android.webkit.GeolocationPermissions
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.compose.back.ActivityResultLauncherWrapper
import app.showcase.ui.ViewHandler
import permission.PermissionStatus

class AppWebChromeClient(
    private val mediaPermissionLauncher: ActivityResultLauncherWrapper<Array<String>, Map<String, Boolean>>?,
    private val locationPermissionLauncher: ActivityResultLauncherWrapper<String, Boolean>,
    private val webView: WebView,
    private val consoleErrorListener: ((String) -> Unit)?,
) : WebChromeClient() {
    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        if (consoleMessage?.messageLevel() == ConsoleMessage.MessageLevel.ERROR) {
            // A null message text is passed on as an empty string.
            consoleErrorListener?.invoke(consoleMessage.message() ?: "")
        }
        return super.onConsoleMessage(consoleMessage)
    }

    override fun onGeolocationPermissionsShowPrompt(
        origin: String?,
        callback: GeolocationPermissions.Callback?
    ) {
        // Recorded before the activity check, so it is set even when the context is not a
        // FragmentActivity and nothing else happens.
        PendingRequests.pendingGeolocation = PendingRequests.GeolocationRequest(origin, callback)

        val context = webView.context
        (context as? FragmentActivity)?.let { activity ->
            val permission = Manifest.permission.ACCESS_COARSE_LOCATION
            val result = ContextCompat.checkSelfPermission(activity, permission)
            val handler = ViewHandler(context, callback, origin, 1)

            // An existing grant is checked first, then the rationale case, and only otherwise is
            // the system dialog launched.
            when {
                result == PackageManager.PERMISSION_GRANTED -> handler.invoke(PermissionStatus.GRANTED)
                ActivityCompat.shouldShowRequestPermissionRationale(activity, permission) -> handler.invoke(PermissionStatus.SHOW_PERMISSION_RATIONALE)
                else -> locationPermissionLauncher.launch(permission)
            }
        }
    }

    override fun onPermissionRequest(request: PermissionRequest) {
        // Only audio and video capture map to Android permissions, and any other resource string
        // is dropped from this list.
        val androidPermissions = request.resources.mapNotNull {
            when (it) {
                PermissionRequest.RESOURCE_AUDIO_CAPTURE -> Manifest.permission.RECORD_AUDIO
                PermissionRequest.RESOURCE_VIDEO_CAPTURE -> Manifest.permission.CAMERA
                else -> null
            }
        }
        // The whole request is held, other resources included. With a null mediaPermissionLauncher
        // it is held but nothing is launched.
        if (androidPermissions.isNotEmpty()) {
            PendingRequests.pendingPermissionRequest = PendingRequests.PermissionRequestHolder(request)
            mediaPermissionLauncher?.launch(androidPermissions.toTypedArray())
        } else {
            // With no mapped permission, every requested resource is granted without asking, e.g.
            // a request for MIDI SysEx alone.
            request.grant(request.resources)
        }
    }
}
