/*
 * Shows SebAddUserFragment under a localized toolbar title. Before setup, it counts the outgoing
 * invites in the cached dashboard preferences. When that count is exactly zero, it also navigates
 * to the SEB_OWNER story screen.
 */
package my.beeline.hub.ui.seb.add_users

import android.content.Context
import android.content.Intent
import android.os.Bundle
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.navigation.StoryScreen
import org.koin.android.ext.android.inject
import my.beeline.hub.ui.common.base.BaseActivity

class SebAddUserActivity : BaseActivity() {

    private val preferences: Preferences by inject()
    private val addUserFragment = SebAddUserFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        val membersCount = preferences.dashboard
            ?.pricePlanShareDetails
            ?.outgoingInvites
            ?.size
        // A missing dashboard, share details or invite list makes the chain null, which does not
        // equal 0, so only an empty list triggers the story.
        if (membersCount == 0) {
            router.navigateTo(StoryScreen(storyCategoryType = "SEB_OWNER"))
        }
        super.onCreate(savedInstanceState)

        setToolbarTitle(localizationManager.getString("seb.my_family"))

        addFragment(addUserFragment, savedInstanceState)
    }

    companion object {
        fun getIntent(context: Context): Intent = Intent(context, SebAddUserActivity::class.java)
    }
}
