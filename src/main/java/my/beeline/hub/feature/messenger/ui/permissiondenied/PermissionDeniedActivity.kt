/*
 * Shows a themed Compose screen that lets the user close it or request the contacts permission
 * through the activity result API. While resumed, the activity checks auth expiry and binds the
 * chat session to a navigator built for itself. It unbinds on pause, so the session holds this
 * activity only between onResume and onPause.
 */
package my.beeline.hub.feature.messenger.ui.permissiondenied

import android.Manifest
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import my.beeline.hub.data.repository.core.auth.AuthExpirationChecker
import app.designsystem.theme.Theme
import localization.Translator
import navigation4.ChatSession
import navigation4.Router
import navigation4.Navigator
import org.koin.android.ext.android.inject
import permissiondenied.PermissionDeniedScreen

class PermissionDeniedActivity : AppCompatActivity() {
    private val userService: Router by inject()
    private val profileService: Translator by inject()
    private val syncManager: ChatSession by inject()
    private val authManager: AuthExpirationChecker by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate, before the activity starts, as the result API requires. The
        // callback ignores whether the permission was granted or denied.
        val permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) {
        }

        setContent {
            Theme {
                PermissionDeniedScreen(
                    lm = profileService,
                    onCancelClick = { onBackPressed() },
                    // The screen asks for the contacts permission (its texts are the messenger's
                    // contacts-permission ones).
                    onAllowPermission = { permissionLauncher.launch(Manifest.permission.READ_CONTACTS) },
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        authManager.checkAuthExpiration()
        syncManager.bind(Navigator(this, -1))
    }

    /**
     * Unbinding before super.onPause pairs each bind made in onResume with exactly one unbind.
     */
    override fun onPause() {
        syncManager.unbind()
        super.onPause()
    }
}
