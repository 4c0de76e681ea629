package ij

import android.view.View
import my.beeline.hub.navigation.ChangeSimAuthorized
import my.beeline.hub.settings.ProfileFragment

/** The profile page's change-SIM row: opens the change-SIM flow. The int is R8's lambda index. */
class ChangeSimClickListener(private val fragment: ProfileFragment, kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.router.navigateTo(ChangeSimAuthorized())
    }
}
