/*
 * Shows SebUsersFragment under a localized title and enables the toolbar details button. Tapping
 * that button logs a more-info analytics event and then opens the SEB_OWNER story screen through
 * the injected Router.
 */
package my.beeline.hub.ui.seb.users

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.base.BaseActivity2
import my.beeline.hub.analytics.SebAnalytics
import my.beeline.hub.navigation.Router
import my.beeline.hub.navigation.StoryScreen
import org.koin.android.ext.android.inject

class SebUsersActivity : BaseActivity2() {

    private val router: Router by inject()
    private val analytics: SebAnalytics by inject()
    /**
     * Lazy, so the fragment is created on its first use in onCreate and then reused.
     */
    private val fragment: SebUsersFragment by lazy { SebUsersFragment() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setToolbarTitle(localizationManager.getString("seb_my_group_title"))

        addFragment(fragment, savedInstanceState)

        showToolbarDetailsButton()

        onDetailsClick {
            //аналитика
            // subAccount is read when the tap happens, so the event carries the account current at
            // that moment.
            analytics.onMoreInfoClick()

            // This runs after the analytics call, so the event is logged before the screen
            // changes.
            router.navigateTo(StoryScreen(storyCategoryType = "SEB_OWNER"))
        }
    }

    companion object {
        fun getIntent(context: Context): Intent = Intent(context, SebUsersActivity::class.java)
    }
}
