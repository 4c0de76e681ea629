/*
 * Shows a bottom-sheet dialog where the user picks one superpower from a SuperPowerGroup and
 * confirms it. newInstance stores the group and a callback on the fragment, onCreate applies the
 * custom sheet style, and onCreateView hosts ProfileScreenContent inside InitiumTheme with the
 * injected localization, router and analytics objects. When the content reports a confirmed code,
 * the dialog passes it to the stored callback and then closes itself.
 */
package my.beeline.hub.ui.main.offers.tariffdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.properties.Delegates
import my.beeline.hub.R
import my.beeline.hub.analytics.SuperPowerAnalytics
import my.beeline.hub.compose.fragment.fragmentComposeView
import my.beeline.hub.coredata.models.SuperPowerGroup
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.navigation.Router
import org.koin.android.ext.android.inject

class SuperPowerPickerDialog : BottomSheetDialogFragment() {

    private val localizationManager by inject<LocalizationManager>()
    private val router by inject<Router>()
    private val superPowerAnalytics by inject<SuperPowerAnalytics>()

    /**
     * Both delegates throw IllegalStateException if read before assignment, so the fragment must
     * be built through newInstance before its view is created.
     */
    private var superPowerGroup: SuperPowerGroup by Delegates.notNull()
    private var onContinue: (super_power_code: String) -> Unit by Delegates.notNull()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val style = R.style.CustomBottomSheetDialogTheme

        // STYLE_NO_TITLE drops the dialog's title bar, and the custom theme styles the sheet
        // itself.
        setStyle(STYLE_NO_TITLE, style)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = fragmentComposeView {
        // The selected code starts as an empty string and is kept across recompositions of this
        // view only.
        val selectedSuperPowerCode = remember { mutableStateOf("") }
        InitiumTheme {
            ProfileScreenContent(
                selectedSuperPowerCode = selectedSuperPowerCode,
                superPowerGroup = superPowerGroup,
                localizationManager = localizationManager,
                router = router,
                superPowerAnalytics = superPowerAnalytics,
                onContinue = { superPowerCode: String ->
                    onContinue.invoke(superPowerCode)
                    dismiss()
                }
            )
        }
    }

    companion object {

        /**
         * Returns a new dialog with the group and callback already assigned, so both notNull
         * fields hold values when the view is built.
         */
        fun newInstance(
            group: SuperPowerGroup,
            onSocSave: (super_power_code: String) -> Unit,
        ) = SuperPowerPickerDialog().apply {
            this.superPowerGroup = group
            this.onContinue = onSocSave
        }
    }
}
