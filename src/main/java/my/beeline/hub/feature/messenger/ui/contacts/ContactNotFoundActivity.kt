/*
 * Shows ContactNotFoundScreen inside the app theme, with strings from an injected
 * LocalizationManager. The screen's back action finishes the activity, and getIntent builds the
 * explicit intent that starts it.
 */
package my.beeline.hub.feature.messenger.ui.contacts

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.localization.LocalizationManager
import org.koin.android.ext.android.inject

/**
 * Hosts [ContactNotFoundScreen], opened when the chosen contact has no messenger account; back
 * closes it.
 */
class ContactNotFoundActivity : AppCompatActivity() {

    private val localizationManager: LocalizationManager by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            InitiumTheme {
                // ::finish is bound to this activity, so the screen's back click closes it and
                // returns to whatever opened it.
                ContactNotFoundScreen(lm = localizationManager, onBackClicked = ::finish)
            }
        }
    }

    companion object {
        fun getIntent(context: Context): Intent = Intent(context, ContactNotFoundActivity::class.java)
    }
}
