package my.beeline.hub.ui.dialog.user_settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import my.beeline.hub.ui.common.base.BaseActivity

import my.beeline.hub.R
import my.beeline.hub.navigation.Navigator

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import usersettings.UserSettingsViewModel

import utils.ActivityHelper

class UserSettingsDialogActivity : BaseActivity() {

    private val navigator: Navigator by inject()
    private val viewModel: UserSettingsViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_settings_dialog)
        ActivityHelper.setupStatusBar(this)
        // init is called both before and after the observers are attached.
        viewModel.init()
        viewModel.data.observe(this, ::setData)
        viewModel.link.observe(this, ::openLink)
        viewModel.init()
    }

    private fun setData(data: Any?) {
    }

    /**
     * Opens the link outside the app and closes this dialog; Uri.parse does not check the string.
     */
    private fun openLink(link: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setData(Uri.parse(link))
        startActivity(intent)
        finish()
    }

}
