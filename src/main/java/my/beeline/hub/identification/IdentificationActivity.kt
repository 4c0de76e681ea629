/*
 * Hosts the identification navigation flow and picks one of two navigation graphs from an intent
 * flag. It also keeps a Koin-provided chat session resumed only while the activity is in the
 * foreground.
 */
package my.beeline.hub.identification

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import my.beeline.hub.R
import navhost.getNavController
import navigation4.ChatSession
import navigation.ChatSessionEvent
import org.koin.android.ext.android.getKoinScope

class IdentificationActivity : AppCompatActivity() {

    private val viewModel by lazy {
        getKoinScope().get<ChatSession>()
    }
    private var newIdentificationProcess = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_identification)

        newIdentificationProcess = intent.getBooleanExtra("NEW_IDENTIFICATION_PROCESS", false)

        val navController = getNavController()
        if(newIdentificationProcess) {
            // In either graph the intent extras become the start destination's arguments; when the
            // flag is absent, identification_graph is used.
            navController.setGraph(
                navController.navInflater.inflate(R.navigation.new_identification_graph),
                intent.extras
            )
        }
        else
            navController.setGraph(
                navController.navInflater.inflate(R.navigation.identification_graph),
                intent.extras
            )
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        // Called after the fragments resume; onPause pauses the session again, so each resume is
        // balanced.
        viewModel.resume(ChatSessionEvent(this, -1))
    }

    override fun onPause() {
        super.onPause()
        viewModel.pause()
    }

}
