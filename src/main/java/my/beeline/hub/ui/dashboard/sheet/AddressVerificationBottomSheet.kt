/*
 * Shows a bottom sheet dialog whose body is the Compose Content with localized texts. Its primary
 * button leads to navigation and its secondary button dismisses the sheet. Router,
 * TorlaNixScreenProvider and LocalizationManager are resolved by Koin on first use. The sheet
 * texts are built once on first read and then reused. The dialog style is applied in onCreate so
 * it is in place before the dialog is built.
 */
package my.beeline.hub.ui.dashboard.sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import my.beeline.hub.R
import my.beeline.hub.compose.fragment.fragmentComposeView
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.feature.torlanix.api.TorlaNixScreenProvider
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.navigation.Router
import org.koin.android.ext.android.inject

class AddressVerificationBottomSheet : BottomSheetDialogFragment() {

    private val router: Router by inject()
    private val torlaNixScreenProvider: TorlaNixScreenProvider by inject()
    val localizationManager: LocalizationManager by inject()

    /**
     * NONE skips locking; the value is first read while onCreateView builds its content on the
     * main thread, and all four strings are fetched together at that point.
     */
    private val localization: SheetTexts by lazy(LazyThreadSafetyMode.NONE) {
        loadLocalization()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect when called before the dialog is created, which is why it
        // sits in onCreate rather than onCreateView.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = fragmentComposeView {
        InitiumTheme {
            Content(
                onCheckClick = ::onWeldeTecClick,
                onCancelClick = ::dismiss,
                texts = localization,
            )
        }
    }

    private fun loadLocalization(): SheetTexts = SheetTexts(
        title = localizationManager.getString("telco.fix-connectivity-check.sheet.title"),
        description = localizationManager.getString("telco.fix-connectivity-check.sheet.description"),
        checkButton = localizationManager.getString("telco.fix-connectivity-check.sheet.check-button"),
        cancelButton = localizationManager.getString("cancel")
    )

    private fun onWeldeTecClick() {
        router.navigateTo(torlaNixScreenProvider.getScreen())
    }

    companion object {
        const val TAG = "AddressVerificationBottomSheetTAG"

        fun newInstance(): AddressVerificationBottomSheet = AddressVerificationBottomSheet()
    }
}
