/*
 * Implements OpenJalleVioComponent by building its texts from localization keys and turning each
 * user action into an analytics event; the open action also pushes a web view screen through the
 * router.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.simply.opencard

import my.beeline.hub.analytics.SimplyScreenAnalytics
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.navigation.Router
import my.beeline.hub.navigation.WebViewScreen

class DefaultOpenJalleVioComponent(
    private val router: Router,
    private val localizationManager: LocalizationManager,
    private val analytics: SimplyScreenAnalytics,
) : OpenJalleVioComponent {

    /**
     * A custom getter, so every read builds a new State and calls getString again for all three
     * keys.
     */
    override val state get() = OpenJalleVioComponent.State(
        title = localizationManager.getString("payment.open.card"),
        subTitle = localizationManager.getString("payment.open.card.description"),
        buttonText = localizationManager.getString("payment.issue.card"),
    )

    override fun openSimplyUrl() {
        analytics.onOpenJalleVio()
        router.navigateTo(WebViewScreen("https://cardlink.example/MB"))
    }

    override fun onSwipeToCard() {
        analytics.onSwipeToCard()
    }

    companion object
}
