package my.beeline.hub.core_identification

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import my.beeline.hub.navigation.Screen

/**
 * Supplies the entry screen for the document-then-face identification flow.
 */
interface IdentificationScreenProvider {
    /**
     * Новый сценарий идентификации (документ -> лицо).
     * */
    val newIdentificationScreen: Screen

    /** Starts identification through [launcher], so its result comes back to the caller. */
    fun startIdentification(launcher: ActivityResultLauncher<Intent>, context: Context)
}
