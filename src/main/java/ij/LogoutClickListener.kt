package ij

import android.view.View
import my.beeline.hub.settings.SettingsApplicationFragment

/** The application page's exit row: asks the shared view model for the logout dialog. The int is R8's lambda index. */
class LogoutClickListener(private val fragment: SettingsApplicationFragment, kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.viewModel.showLogOutDialog()
    }
}
