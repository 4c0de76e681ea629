/*
 * Shows a tariff list as a Compose view whose content follows the view model's state flow,
 * collected only while the lifecycle is at least started. A one-time effect section runs on first
 * composition. The offers and notifications passed to newInstance stay on the fragment for the
 * content to read.
 */
package my.beeline.hub.ui.tariff.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.compose.fragment.fragmentComposeView
import my.beeline.hub.coredata.models.OfferData
import my.beeline.hub.data.models.dashboard.AppNotification
import my.beeline.hub.designsystem.foundation.InitiumTheme
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class TelcoTariffListFragment : Fragment() {

    private val analyticsReporter: AnalyticsReporter by inject()
    internal val viewModel: TariffListViewModel by viewModel()
    /**
     * Plain fields rather than arguments: only newInstance fills them, otherwise offers stays null
     * and notifications stays empty.
     */
    internal var offers: List<OfferData>? = null
    internal var notifications: List<AppNotification> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return fragmentComposeView {
            // The Unit key makes this run once when the composition starts, not on each
            // recomposition.
            LaunchedEffect(Unit) {
                EffectsSection(this@TelcoTariffListFragment)
            }
            val state = viewModel.flow.collectAsStateWithLifecycle()
            InitiumTheme {
                TelcoTariffListContent(this@TelcoTariffListFragment, state)
            }
        }
    }

    companion object {
        fun newInstance(
            offer: List<OfferData>,
            notifications: List<AppNotification> = emptyList()
        ) =
            TelcoTariffListFragment().apply {
                this.offers = offer
                this.notifications = notifications
            }
    }
}
