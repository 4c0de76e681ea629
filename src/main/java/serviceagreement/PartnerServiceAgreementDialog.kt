package serviceagreement

import partners.agreement.PartnersAgreementContract
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import compose.createComposeView
import agreement.compose.AgreementDialogContent
import my.beeline.hub.R
import app.services4.Service
import app.designsystem.theme.Theme

/**
 * Takes its arguments through the constructor, so after the system recreates the fragment these
 * values are not restored.
 */
class PartnerServiceAgreementDialog(
    private val component: PartnersAgreementContract,
    private val service: Service
) : BottomSheetDialogFragment() {

    /**
     * Cleared by the sheet's own close, so only a back or swipe dismissal opens terms and conditions.
     */
    internal var notifyOnDismiss = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.ThemeOverlay_AppTheme_BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        with(dialog.behavior) {
            // Opening expanded and skipping the collapsed state means one swipe down dismisses the
            // sheet.
            state = BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = true
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        createComposeView {
            // Runs inside the composable content, so it repeats whenever that content is
            // recomposed.
            component.selectService(service)
            Theme {
                // A close from the sheet itself (saved, or the error's close) is no back or swipe, so
                // it opens no terms and conditions.
                AgreementDialogContent(service, component, onDismiss = { notifyOnDismiss = false; dismiss() })
            }
        }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (notifyOnDismiss)
            component.openTermsConditions(service)
    }
}
