/*
 * Shows the permission-denied Compose screen inside AppTheme. Before that, it registers a launcher
 * that requests a single runtime permission named by a String.
 */
package my.beeline.hub.menu.chat.ui.messagesTab.messenger.errors

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import my.beeline.hub.ui.common.base.BaseActivity
import my.beeline.hub.feature.messenger.data.MessengerRepository
import org.koin.android.ext.android.inject
import theme.AppTheme

class PermissionDeniedActivity : BaseActivity() {

    val repository by inject<MessengerRepository>()

    /**
     * Reading this before onCreate has run throws UninitializedPropertyAccessException.
     */
    lateinit var permissionLauncher: ActivityResultLauncher<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Result registration must happen before the activity reaches STARTED, which is why it
        // sits in onCreate ahead of setContent.
        permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        }

        setContent {
            AppTheme {
                PermissionDeniedScreen(activity = this)
            }
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
