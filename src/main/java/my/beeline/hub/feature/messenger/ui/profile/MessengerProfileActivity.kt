package my.beeline.hub.feature.messenger.ui.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.LaunchedEffect
import my.beeline.hub.data.repository.core.auth.AuthExpirationChecker
import app.designsystem.theme.Theme
import my.beeline.hub.data.collectState
import app.messenger.ChatLifecycleObserver
import navigation4.ChatSession
import network4.SyncRequest
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.showcase.categories.ProfileHolder

class MessengerProfileActivity : AppCompatActivity() {
    /**
     * Read lazily because the intent is only available once the activity is created; this is null
     * if the "args" extra is missing.
     */
    private val args by lazy{ intent.getParcelableExtra<MessengerProfileArgs>("args") }
    private val syncManager: ChatSession by inject()
    private val authManager: AuthExpirationChecker by inject()
    private val viewModel: ProfileHolder by viewModel()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fresh observer is added on every onCreate, so a recreated activity gets its own
        // instance.
        lifecycle.addObserver(ChatLifecycleObserver())
        setContent {
            LaunchedEffect(Unit) {
                // Keyed on Unit, so the contact is set once per composition and not on every
                // recomposition; a missing args extra throws here.
                viewModel.model.setMessengerContact(args!!.contact)
            }
            val state = viewModel.model.uiState.collectState()
            Theme {
                MessengerProfileContent(this,state)
            }
            
        }
    }

    override fun onResume() {
        super.onResume()
        // Auth is re-checked and a sync runs on each resume, the same as on the permission-denied
        // screen.
        authManager.checkAuthExpiration()
        syncManager.sync(SyncRequest(this, -1))
    }

    companion object {
        internal fun getIntent(context: Context, args: MessengerProfileArgs): Intent =
            Intent(context, MessengerProfileActivity::class.java).putExtra("args", args)
    }
}
