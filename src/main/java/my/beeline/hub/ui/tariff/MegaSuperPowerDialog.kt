/*
 * Shows a bottom sheet listing the superpowers held by TariffAdditionalFreeContentHolder and opens
 * a superpower's content screen when it is tapped, also reporting an analytics event tagged with
 * the Dashboard source. The router, holder, localization manager and reporter are each resolved
 * once from the fragment's Koin scope, on first use.
 */
package my.beeline.hub.ui.tariff

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import my.beeline.hub.R
import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.analytics.model.Event
import my.beeline.hub.compose.fragment.fragmentComposeView
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.navigation.Router
import my.beeline.hub.navigation.SuperPowerContentScreen
import my.beeline.hub.ui.tariff.component.AdditionalFreeServiceBlock
import org.koin.core.annotation.KoinInternalApi
import org.koin.android.ext.android.getKoinScope

@OptIn(KoinInternalApi::class)
class MegaSuperPowerDialog : BottomSheetDialogFragment() {

    private val router by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoinScope().get<Router>() }
    private val additionalFreeContentHolder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoinScope().get<TariffAdditionalFreeContentHolder>() }
    private val localizationManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoinScope().get<LocalizationManager>() }
    private val analyticsReporter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoinScope().get<AnalyticsReporter>() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The custom bottom sheet theme is applied before the dialog is built, and STYLE_NO_TITLE
        // removes the dialog title area.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return fragmentComposeView {
            InitiumTheme {
                    // The holder is read when the content is composed; if its data is null the
                    // block gets an empty header and an empty list.
                    val group = additionalFreeContentHolder.data
                    AdditionalFreeServiceBlock(
                        header = group?.title ?: "",
                        serviceList = group?.superpowers.orEmpty(),
                        onClick = { superPowerName ->
                            openSuperPowerContent(superPowerName)
                        },
                        modifier = Modifier.padding(16.dp),
                    )
            }
        }
    }

    /**
     * Navigation happens before the keyword check, so a name matching no keyword still opens its
     * content screen but reports no event.
     */
    private fun openSuperPowerContent(name: String) {
        router.navigateTo(SuperPowerContentScreen(superPowerName = name))

        analyticsReporter.apply{
            // Matching ignores case and the first matching branch wins, so a name containing both
            // "hitter" and "simply" reports only the hitter event.
            when {
                name.contains("hitter", true) -> reportEvent(
                    Event("MegaHitterInfo", mapOf("source" to "Dashboard")),
                )

                name.contains("briretec", true) -> reportEvent(
                    Event("MegaBrireTecInfo", mapOf("source" to "Dashboard")),
                )

                name.contains("simply", true) -> reportEvent(
                    Event("MegaSimplyInfo", mapOf("source" to "Dashboard")),
                )

                else -> return
            }
        }
    }

    companion object {
        const val TAG = "MegaSuperPowerDialog"
    }

}
