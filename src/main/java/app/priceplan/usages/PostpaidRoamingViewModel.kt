/*
 * Holds the extra-package screen state for postpaid roaming and turns bold-titled HTML texts into
 * a plain title and a plain description. The state flow is built once, at construction, with
 * translated labels and starts in LOADING. Other code writes through the internal state, and the
 * UI reads the read-only uiState view of it. The companion groups translation keys, and Factory
 * carries the same five dependencies as the constructor.
 */
package app.priceplan.usages

import android.text.Html
import consumption.ModelProvider
import extrapackage.ExtraPackageView
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import localization.Translator
import my.beeline.hub.data.models.dashboard.PostpaidBalanceCategory
import my.beeline.hub.data.preferences.Preferences
import navigation4.Router
import my.beeline.hub.sebdomain.order_factory.OrderInteractor
import app.viewmodel2.ScopedViewModel

class PostpaidRoamingViewModel(
    internal val preferences: Preferences,
    internal val stringProvider: Translator,
    internal val analytics: OrderInteractor,
    internal val cache: ModelProvider,
    internal val subscriptionRepository: Router,
) : ScopedViewModel() {

    internal var index: Int = 0
    internal var category: PostpaidBalanceCategory? = null

    /**
     * The labels are translated once, when the view model is created.
     */
    internal val state = MutableStateFlow(
        ExtraPackageView.ExtraPackageState(
            localization = ExtraPackageView.Localization(
                beforeText = stringProvider.translate("before_date_format"),
                openDetailsText = stringProvider.translate("open_details"),
                connectText = stringProvider.translate("connect"),
                choosePackageText = stringProvider.translate("b2b.unit.selectpackage")
            ),
            connectExtraPackageState = PackageSelectionState.LOADING,
            isOneTimeServiceConnected = false
        )
    )
    val uiState = state.asStateFlow()


    // Splits the text into the part inside <b>...</b> and the rest after it, both as plain text.
    internal fun splitBoldTitle(text: String): Pair<String, String> {
        val htmlText = text

        // Only the first <b>...</b> pair is used, and because . does not match line breaks, a bold
        // part that spans lines gives an empty title. Example: "<b>Roaming</b><br>1 GB a day"
        // gives the title "Roaming". The description is "1 GB a day", after fromHtml turns <br>
        // into a newline and trim drops it.
        val title = Regex("<b>(.*?)</b>").find(htmlText)?.groupValues?.get(1) ?: ""

        var description = ""
        // Without a closing tag the description stays empty. With one, everything after the first
        // </b> is kept, including any further tags, and fromHtml then drops the markup.
        if (htmlText.contains("</b>")) {
            description = htmlText.substring(htmlText.indexOf("</b>") + "</b>".length)
        }

        return Pair(
            Html.fromHtml(title).toString().trim(),
            Html.fromHtml(description).toString().trim()
        )
    }

    companion object {
        /**
         * There are three key groups: one general roaming-pack key, five tariff-roaming and
         * roaming-pack keys, and two keys ending in rmgproff.
         */
        internal val roamingPackTexts = listOf(
            "uinotify.postpaid.roamingpack.general.text"
        )

        internal val tariffRoamingTexts = listOf(
            "uinotify.postpaid.tariffroaming.baseservice.text",
            "uinotify.postpaid.tariffroaming.rmoff.text",
            "uinotify.postpaid.roamingpack.allbaseservice.text",
            "uinotify.postpaid.tariffroaming.abandonbo.text",
            "uinotify.postpaid.roamingpack.abandonbo.text"
        )

        internal val rmgProTexts = listOf(
            "uinotify.postpaid.tariffroaming.rmgproff.text",
            "uinotify.postpaid.roamingpack.rmgproff.text"
        )
    }


    class Factory(
        internal val preferences: Preferences,
        internal val stringProvider: Translator,
        internal val analytics: OrderInteractor,
        internal val cache: ModelProvider,
        internal val subscriptionRepository: Router,
    )
}
