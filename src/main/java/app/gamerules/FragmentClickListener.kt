/*
 * One click listener serves three screens, and the action code picks one. The fragment is cast to
 * the type that action expects, so a wrong pairing throws ClassCastException when the view is
 * clicked. Action 0 opens the game terms web page and tracks an event. Action 1 logs a lottery
 * event and signals the ticket view model. Any other value reports a result to the bonus sheet and
 * closes it.
 */
package app.gamerules

import app.analytics3.AnalyticsTracker
import android.view.View
import androidx.fragment.app.Fragment
import app.analytics8.Event as AnalyticsEvent
import localization.Translator
import my.beeline.hub.game.R
import my.beeline.hub.ui.velviViaServices.telneRo.tickets.detail.TicketDetailFragment
import navigation4.Router
import app.transfer.bonus.BalanceTransferBonusSheet
import my.beeline.hub.utils.Event
import webscreen.OpenWebScreenCommand

// Click handler shared by several screens; action selects the screen the click belongs to.
class FragmentClickListener(private val action: Int, private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val fgment = fragment
        when (action) {
            0 -> {
                val gameRulesFragment: GameRulesFragment = fgment as GameRulesFragment
                val routerValue: Router = gameRulesFragment.router
                // The page URL comes from a string resource, and the screen title comes from
                // translating the key "rules".
                val GAME_TERMS_FRAGMENT_PATH: String = gameRulesFragment.getString(R.string.mobile_web_info_url)
                val translatorValue: Translator = gameRulesFragment.config
                val translateNotNull = translatorValue.translate("rules")
                routerValue.navigateTo(
                    OpenWebScreenCommand(
                        GAME_TERMS_FRAGMENT_PATH,
                        translateNotNull
                    )
                )
                // The analytics event is tracked only after navigation has been requested.
                val analytics = gameRulesFragment.mViewModel
                val em = AnalyticsEvent(
                    "game_terms",
                    emptyMap()
                )
                val tracker: AnalyticsTracker = analytics.tracker
                tracker.track(em)
                return
            }
            1 -> {
                val ticketDetailFragment: TicketDetailFragment = fgment as TicketDetailFragment
                val analytics = ticketDetailFragment.analytics
                val mapValueBetId: Long? = ticketDetailFragment.betId
                val a2: String = "payments_lottery_ win"
                // betId is nullable and goes into the map as it is, so the event can carry a null
                // bet id.
                analytics.logEvent(a2, mapOf("betId" to mapValueBetId))
                val cancelJobs = ticketDetailFragment.viewModel.cancelJobs
                // Each click posts a new Event wrapping Unit to cancelJobs.
                cancelJobs.postValue(Event(Unit))
                return
            }
            else -> {
                val balanceTransferBonusSheet: BalanceTransferBonusSheet = fgment as BalanceTransferBonusSheet
                val bridgeViewModel = balanceTransferBonusSheet.viewModel
                // When the sheet's view model is null, no result is sent, but the sheet is still
                // dismissed below.
                if (bridgeViewModel != null) {
                    bridgeViewModel.onResult("send_gb_ok")
                }
                balanceTransferBonusSheet.dismiss()
            }
        }
    }
}
