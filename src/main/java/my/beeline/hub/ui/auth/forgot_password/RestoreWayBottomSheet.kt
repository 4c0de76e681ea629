/*
 * Chooses how a password reset continues, based on the contacts passed in through newInstance.
 * With only a phone or only an email, onCreate goes straight to the matching screen and dismisses
 * the sheet before any view is shown. With neither contact it just dismisses. With both, the sheet
 * stays open and the user picks SMS, email or cancel. The argument keys written in newInstance
 * must match those read in onCreate.
 */
package my.beeline.hub.ui.auth.forgot_password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import my.beeline.hub.R
import my.beeline.hub.data.models.auth.AccountInfo
import my.beeline.hub.databinding.BottomSheetRestoreWayBinding
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.navigation.RestorePasswordInfoScreen
import my.beeline.hub.navigation.RestoreSmsConfirmScreen
import my.beeline.hub.navigation.Router
import my.beeline.hub.ui.common.base.BaseBottomSheetDialogFragment
import org.koin.android.ext.android.inject

class RestoreWayBottomSheet : BaseBottomSheetDialogFragment() {

    companion object {
        const val TAG = "RestoreWayBottomSheet"

        fun newInstance(account: String, accountInfo: AccountInfo) = RestoreWayBottomSheet().apply {
            arguments = Bundle().apply {
                putString("account", account)
                // A null contactNumber or email reads back as null in onCreate, and those nulls
                // drive its routing.
                putString("phone", accountInfo.contactNumber)
                putString("email", accountInfo.email)
            }
        }
    }

    private val localizationManager: LocalizationManager by inject()
    private val router: Router by inject()
    private var account: String? = null
    private var phone: String? = null
    private var email: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)

        // read bundling, view will be created in the fun onCreateView()
        arguments?.apply {
            account = getString("account")
            phone = getString("phone")
            email = getString("email")
        }

        // The three checks exclude each other, so at most one of them dismisses; when both
        // contacts exist none matches and the sheet is shown.
        if (phone == null && email == null)
            dismiss()

        if (phone != null && email == null) {
            // The single-phone path requests a result under code 1069, unlike the SMS tap path in
            // clickListener, which navigates without one.
            router.navigateToForResult(
                RestoreSmsConfirmScreen(account.orEmpty(), phone.orEmpty()),
                1069
            )
            dismiss()
        }

        if (phone == null && email != null) {
            router.navigateTo(RestorePasswordInfoScreen(account.orEmpty(), email.orEmpty()))
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent; the returned root becomes the dialog's content.
        val binding = BottomSheetRestoreWayBinding.inflate(inflater, null, false)

        // clickListener is initialized when the fragment is constructed, so it already exists here
        // even though it is declared below.
        binding.tvSmsWay.setOnClickListener(clickListener)
        binding.tvEmailWay.setOnClickListener(clickListener)
        binding.tvCancel.setOnClickListener(clickListener)

        // Button texts are looked up by key in LocalizationManager, not taken from resources.
        binding.tvSmsWay.text = localizationManager.getString("ios.fttb.reset_password.get_sms.code")
        binding.tvEmailWay.text = localizationManager.getString("ios.fttb.reset_password.get_email_link")
        binding.tvCancel.text = localizationManager.getString("android.games.instawin.dialog.negative")

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * SMS confirmation or the e-mail link, by the tapped button, as onCreate routes a single contact;
     * cancel only closes the sheet.
     */
    private val clickListener = View.OnClickListener {
        when (it.id) {
            R.id.tv_sms_way -> router.navigateTo(RestoreSmsConfirmScreen(account.orEmpty(), phone.orEmpty()))
            R.id.tv_email_way -> router.navigateTo(RestorePasswordInfoScreen(account.orEmpty(), email.orEmpty()))
        }
        // Runs after navigation for both choices, so the sheet closes once the next screen has
        // been requested.
        dismiss()
    }
}
