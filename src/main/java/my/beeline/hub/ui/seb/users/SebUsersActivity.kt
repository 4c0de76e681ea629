package my.beeline.hub.ui.seb.users

import android.content.Context
import android.content.Intent
import Ad.SebGroupInteractor
import android.os.Bundle
import H4.EventParams
import Ld.AnalyticsEvent
import my.beeline.hub.navigation.NavigationTarget
import my.beeline.hub.navigation.Navigator
import org.koin.android.ext.android.inject
import Uo.SebGroupFragment
import my.beeline.hub.ui.common.base.BaseActivity

class SebUsersActivity : BaseActivity() {

    private val navigator: Navigator by inject()
    private val groupInteractor: SebGroupInteractor by inject()
    /**
     * The fragment is created lazily, on first use in onCreate, not when the activity is
     * constructed.
     */
    private val fragment: SebGroupFragment by lazy { SebGroupFragment() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setToolbarTitle(localizationManager.getString("seb_my_group_title"))

        addFragment(fragment, savedInstanceState)

        showToolbarDetailsButton()

        // Every tap sends the analytics event first, then opens the "SEB_OWNER" screen.
        onDetailsClick {
            //аналитика
            val interactor = groupInteractor
            // subAccount is read when the tap happens, so the event carries the account current at
            // that moment.
            interactor.analyticsReporter.report(
                AnalyticsEvent(
                    "seb_mygroup_open_more_info",
                    EventParams.of("account", interactor.account.subAccount)
                )
            )

            navigator.navigate(
                NavigationTarget(screen = "SEB_OWNER")
            )
        }
    }

    companion object {
        fun getIntent(context: Context): Intent = Intent(context, SebUsersActivity::class.java)
    }
}
