package z2

import android.view.View
import my.beeline.hub.navigation.CardManagementScreen
import my.beeline.hub.settings.ProfileFragment

/** The profile page's card row: opens card management. The int is R8's lambda index. */
class ManagingCardsClickListener(private val fragment: ProfileFragment, kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.router.navigateTo(CardManagementScreen())
    }
}
