/*
 * Shows the user's settings as a dialog fragment over this activity and opens links the view model
 * emits. The user LiveData drives setData, which builds a UserSettingsDialogBody from the user and
 * shows either a bottom sheet or a full-screen dialog. The link LiveData drives openLink, which
 * sends an ACTION_VIEW intent and closes the activity. The "user_settings_dialog" tag ties
 * onCreate and setData together.
 */
package my.beeline.hub.ui.dialog.user_settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.ui.actions2.ButtonGridHolder
import androidx.fragment.app.DialogFragment

import my.beeline.hub.ui.common.base.BaseActivity

import my.beeline.hub.R
import my.beeline.hub.data.models.settings.User
import my.beeline.hub.navigation.Navigator

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import telco.TelcoActionGrouper
import ui.usersettings.DialogCallbacks
import ui.usersettings.UserSettingsBottomSheet
import ui.usersettings.UserSettingsDialogBody
import ui.usersettings.UserSettingsDialogFragment

import utils.ActivityHelper

class UserSettingsDialogActivity : BaseActivity() {

    private val navigator: Navigator by inject()
    private val viewModel: UserSettingsDialogViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_settings_dialog)
        ActivityHelper.setupStatusBar(this)
        // A dialog restored after recreation has lost its state and listener, so it is removed
        // here and setData shows a fresh one.
        (supportFragmentManager.findFragmentByTag("user_settings_dialog") as? DialogFragment)?.dismissNow()
        viewModel.init()
        viewModel.userLiveData.observe(this, ::setData)
        viewModel.link.observe(this, ::openLink)
        viewModel.init()
    }

    fun setData(data: Any?) {
        // While a dialog under the tag exists, later user emissions are ignored rather than
        // stacking a second dialog.
        if (supportFragmentManager.findFragmentByTag("user_settings_dialog") != null) return
        // The data must be a non-null User; null throws NullPointerException and any other type
        // throws ClassCastException.
        val user = (data as User?)!!
        val callbacks = DialogCallbacks(this)
        val state = UserSettingsDialogBody(
            user.fullName,
            user.account,
            user.identified,
            user.info,
            TelcoActionGrouper.groupActionsWithDefaults(user.actions) as ArrayList<ButtonGridHolder.ButtonGridModel>
        )

        val dialogFragment: DialogFragment
        // Any dialogType other than "full_screen", null included, gets the bottom sheet.
        if (user.dialogType != "full_screen") {
            dialogFragment = UserSettingsBottomSheet().apply {
                this.state = state
                this.listener = callbacks
            }
        } else {
            dialogFragment = UserSettingsDialogFragment().apply {
                this.state = state
                this.listener = callbacks
            }
        }
        // The tag lets a restored dialog be found in the fragment manager so it is not
        // shown twice.
        dialogFragment.show(supportFragmentManager, "user_settings_dialog")
    }

    private fun openLink(link: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setData(Uri.parse(link))
        startActivity(intent)
        // This activity only hosts the dialog, so it closes once the link has been handed off.
        finish()
    }

}
