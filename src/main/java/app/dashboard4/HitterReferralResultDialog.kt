/*
 * Shows the referral result as a bottom sheet whose content is built in Compose. When the view is
 * created, localized strings are read from an injected Translator. The composable receives the
 * fragment's dismiss, so its single button closes the sheet.
 */
package app.dashboard4

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.Modifier
import androidx.fragment.app.DialogFragment
import app.designsystem.theme.Theme
import localization.Translator
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import compose.createComposeView
import org.koin.android.ext.android.inject

class HitterReferralResultDialog : BottomSheetDialogFragment() {

    private val translator: Translator by inject()

    /**
     * Keeping the bound reference in a lazy property gives the composable the same callback object
     * every time it is read.
     */
    private val dismissAction by lazy { this::dismiss }

    data class HitterReferralLocalization(
        val title: String,
        val description: String,
        val btnTitle: String
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /**
         * The style must be set here, before the dialog is created. STYLE_NO_TITLE removes the
         * dialog's title area.
         */
        setStyle(DialogFragment.STYLE_NO_TITLE, 2132082989)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = createComposeView {
        Theme {
            HitterReferralContent(
                onClick = dismissAction,
                localization = translator.hitterReferralLocalization(),
                modifier = Modifier
            )
        }
    }
}
