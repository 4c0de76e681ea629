/*
 * Shows a bottom sheet whose content is built in Compose, wrapped in Theme, by handing this dialog
 * and a remembered query string to SuperPowerPickerLayout. Koin injects the Translator, Router and
 * analytics dependencies. superPowerGroup and onContinue use not-null delegates, so reading either
 * before it is assigned throws IllegalStateException. skip() logs an analytics event and then
 * closes the sheet.
 */
package app.superpower.picker

import app.screens3.SuperPowerAnalytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import compose.createComposeView
import localization.Translator
import my.beeline.hub.R
import my.beeline.hub.coredata.models.SuperPowerGroup
import navigation4.Router
import org.koin.android.ext.android.inject
import kotlin.properties.Delegates
import app.designsystem.theme.Theme

class SuperPowerPickerDialog : BottomSheetDialogFragment() {
    companion object{
    }
    val viewModel: Translator by inject()
    val tariffRepository: Router by inject()
    internal val analytics : SuperPowerAnalytics by inject()

    /**
     * Both are not-null delegates and should be assigned by the caller before the dialog
     * shows.
     */
    var superPowerGroup: SuperPowerGroup by Delegates.notNull()
    var onContinue: (v: String?) -> Unit by Delegates.notNull()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle is called in onCreate because it must run before the dialog is created. It
        // applies the no-title bottom-sheet theme.
        setStyle(STYLE_NO_TITLE, R.style.BottomSheetDialogThemeCommon)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return createComposeView {
            // remember keeps the query across recompositions, starting from an empty string. It is
            // not kept across configuration changes.
            var currentQuery = remember {
                mutableStateOf("")
            }
            Theme {
                SuperPowerPickerLayout(this@SuperPowerPickerDialog, currentQuery).invoke(currentComposer, 0)
            }
        }
    }

    fun skip() {
        val tracker = analytics
        val phoneNumber = tracker.preferences.phoneNumber
        // The stored phone number is sent under the key "account". The event is tracked before
        // dismiss().
        tracker.track("superpowers_choice_skip", mapOf("account" to phoneNumber))
        dismiss()
    }
}
