package app.dispatch

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import my.beeline.hub.ui.web.WebFragment

/**
 * Activity result callback that runs one of two bodies, chosen by [kind], against the captured [fragment].
 */
class ResultCallback(val kind: Int, val fragment: Fragment) : ActivityResultCallback<Any?> {
    override fun onActivityResult(p0: Any?) { when (kind) {
        // Permission result: starts the pending download once granted
        0 -> { val isGranted = p0 as Boolean
            // A denied permission leaves the pending download unstarted.
            if (isGranted) {
                val actionFragment = fragment as ActionClickWrapper
                actionFragment.download(actionFragment.pendingTarget)
            } }
        // File chooser result: hands the picked file to the web view
        else -> { val uri = p0 as Uri?; val webFragment = fragment as WebFragment; webFragment.filePathCallback?.onReceiveValue(if (uri != null) arrayOf(uri) else null); webFragment.filePathCallback = null }
    } }
}
