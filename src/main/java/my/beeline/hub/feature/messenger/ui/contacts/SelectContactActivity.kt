/*
 * Builds a DefaultContactsComponent from the activity's Decompose component context and the
 * injected LocalizationManager, then shows SelectContactScreen over it in the app theme. getIntent
 * builds the explicit intent that opens the picker.
 */
package my.beeline.hub.feature.messenger.ui.contacts

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import com.arkivanov.decompose.defaultComponentContext
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.feature.messenger.ui.contacts.di.DefaultContactsComponent
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.navigation.navigator
import org.koin.android.ext.android.inject

/**
 * Hosts [SelectContactScreen], the contact picker of a new chat; the app's router opens the chosen
 * contact's chat from here and closes it on back.
 */
class SelectContactActivity : AppCompatActivity() {

    private val localizationManager: LocalizationManager by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.navigator(this)
        // defaultComponentContext() is meant to be called during onCreate, which is why the
        // component is built here rather than lazily.
        val component = DefaultContactsComponent(defaultComponentContext(), localizationManager)
        setContent {
            InitiumTheme {
                SelectContactScreen(component = component)
            }
        }
    }

    companion object {
        fun getIntent(context: Context): Intent = Intent(context, SelectContactActivity::class.java)
    }
}
