/*
 * Bottom-sheet dialog that routes a password reset using the account, phone and email read from
 * its arguments. When only one contact is present, onCreate navigates straight to the matching
 * flow and dismisses itself. When neither is present, it just dismisses. Only when both are
 * present does it stay open, and onCreateView then builds the options list, whose three rows share
 * one click listener.
 */
package ui.resetpassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.R
import app.callbacks3.DispatchingClickListener
import app.lifecycle3.BaseDialogFragment
import app.ui.listener.AccountRowClickListener
import auth.forgotpassword.info.RestorePasswordInfoDestination
import localization.StringsProvider
import subscriber.source.ProfileProvider
import org.koin.android.ext.android.inject

class ResetPasswordDialogFragment : BaseDialogFragment() {

    /**
     * Filled from the arguments in onCreate and left null when an argument is absent.
     */
    private var account: String? = null
    private var phone: String? = null
    private var email: String? = null

    private val stringsProvider by inject<StringsProvider>()
    private val profileProvider by inject<ProfileProvider>()

    private val clickListener = DispatchingClickListener(2, this)

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // The style must be set in onCreate, before the dialog is created, or the bottom-sheet
        // theme does not apply.
        setStyle(0, R.style.AppTheme_Dialog_Gravity_Bottom_Sheet_Wide)
        arguments?.let {
            account = it.getString("account")
            phone = it.getString("phone")
            email = it.getString("email")
        }
        when {
            phone == null && email == null ->
                dismiss()
            // Phone only: navigates for a result with code 1069, passing the account and phone,
            // then closes the dialog.
            phone != null && email == null -> {
                profileProvider.navigateForResult(
                        AccountRowClickListener(account.orEmpty(), phone.orEmpty()),
                        1069)
                dismiss()
            }
            // Email only: navigates to the restore-password info destination with the account and
            // email, then closes the dialog.
            phone == null && email != null -> {
                profileProvider.navigate(RestorePasswordInfoDestination(account.orEmpty(), email.orEmpty()))
                dismiss()
            }
        }
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        // Inflated without a parent, so layout params from a container are not applied to the root
        // view.
        val layout2 = layoutInflater.inflate(R.layout.reset_password_options_layout, null, false) as LinearLayout
        // Id of the first required view that could not be found
        var missingId = R.id.reset_button
        val byId: TextView? = ViewBindings.findChildViewById<TextView>(layout2, R.id.reset_button)
        if (byId != null) {
            missingId = R.id.email
            val textView2: TextView? = ViewBindings.findChildViewById<TextView>(layout2, R.id.email)
            if (textView2 != null) {
                missingId = R.id.phone
                val textView3 : TextView? = ViewBindings.findChildViewById<TextView>(layout2, R.id.phone)
                if (textView3 != null) {
                    // All three rows route their clicks through the same DispatchingClickListener
                    // instance.
                    textView3.setOnClickListener(this.clickListener)
                    textView2.setOnClickListener(this.clickListener)
                    byId.setOnClickListener(this.clickListener)
                    textView3.text = this.stringsProvider.translate("ios.fttb.reset_password.get_sms.code")
                    textView2.text = this.stringsProvider.translate("ios.fttb.reset_password.get_email_link")
                    byId.text = this.stringsProvider.translate("android.games.instawin.dialog.negative")
                    return layout2
                }
            }
        }
        // Reached only when a required view is missing. missingId names the first one not found,
        // for example R.id.email when the reset button exists but the email row does not.
        val resourceName = layout2.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

}
