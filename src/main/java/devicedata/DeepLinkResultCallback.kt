package devicedata

import androidx.activity.result.ActivityResultCallback

/**
 * Result of MainActivity's notification permission request. The answer needs no follow-up: the
 * system keeps it, and the activity checks the permission again on its next start.
 */
class DeepLinkResultCallback : ActivityResultCallback<Boolean> {

    override fun onActivityResult(result: Boolean) = Unit
}
