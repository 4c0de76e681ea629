package ij

import android.view.View
import my.beeline.hub.data.models.settings.User
import my.beeline.hub.dynamic_feature.SettingsFacade
import my.beeline.hub.settings.ProfileFragment

/** The profile page's e-mail row: opens the e-mail page for the user's result. The int is R8's lambda index. */
class EmailClickListener(kind: Int, private val user: User, private val fragment: ProfileFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.startActivityLauncher.launch(SettingsFacade.changeEmailIntent())
    }
}
