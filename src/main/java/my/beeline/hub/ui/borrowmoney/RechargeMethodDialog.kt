package my.beeline.hub.ui.borrowmoney

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import my.beeline.hub.R
import my.beeline.hub.analytics.BorrowMoneyAnalytics
import my.beeline.hub.compose.fragment.fragmentComposeView
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.designsystem.foundation.InitiumTheme
import org.koin.android.ext.android.inject

class RechargeMethodDialog : BottomSheetDialogFragment() {

    private val borrowMoneyAnalytics: BorrowMoneyAnalytics by inject()

    private val preferences: Preferences by inject()

    /**
     * Read lazily because arguments exist only after newInstance has set them; a missing bundle or
     * key gives false.
     */
    private val isFromFixDashboard by lazy { arguments?.getBoolean("IS_FROM_FIX_DASHBOARD") ?: false }
    /**
     * A null account passed to newInstance is stored as null in the bundle and read back here as
     * an empty string.
     */
    private val fixedInternAccount by lazy { arguments?.getString("FIXED_INTERNET_ACCOUNT") ?: "" }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate because the style must be applied before the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = fragmentComposeView {
        InitiumTheme {
            ContentFabLambda()
        }
    }

    private fun redirectToHalykPay() {
        val contractHalyk =
            "https://homebank.kz/payments/beelineInternetAtHomeByLogin?contract=${preferences.subAccount}"
        // Opened as an implicit VIEW intent, so whichever app or browser handles the link is
        // chosen by the system.
        val i = Intent(Intent.ACTION_VIEW)
        i.data = Uri.parse(contractHalyk)
        startActivity(i)
    }

    companion object {
        const val TAG = "RechargeMethodDialog"

        fun newInstance(isFromFixDashboard: Boolean, fixedInternAccount: String?) = RechargeMethodDialog().apply {
            arguments = bundleOf(
                "IS_FROM_FIX_DASHBOARD" to isFromFixDashboard,
                "FIXED_INTERNET_ACCOUNT" to fixedInternAccount
            )
        }
    }
}
