/*
 * Shows a Compose screen with a top app bar and one price plan card, hosted in a fragment. The
 * only input is the "showBackButton" flag in the fragment arguments, which getNewInstance fills
 * from FmcPricePlanArgs. When the flag is true, the bar shows a back arrow that leaves through the
 * fragment's router. Tapping the card sends the select-plan analytics event and then leaves
 * through the same router, so both paths end the screen the same way.
 */
package my.beeline.hub.ui.weldetec.constructor.priceplan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.ui.text.font.FontWeight
import my.beeline.hub.analytics.FmcConstructorAnalytics
import my.beeline.hub.compose.fragment.fragmentComposeView
import my.beeline.hub.designsystem.icons.ArrowBack
import my.beeline.hub.designsystem.icons.InitiumIcons
import my.beeline.hub.ui.common.base.BaseFragment
import org.koin.android.ext.android.inject

class FmcPricePlanFragment : BaseFragment() {

    /**
     * Injected lazily through Koin. Only its sendSelectPlanTapped method reference is used, passed
     * down as the card's tap callback.
     */
    private val fmcConstructorAnalytics: FmcConstructorAnalytics by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return fragmentComposeView {
            // Null arguments fall back to false, so a fragment built directly rather than through
            // getNewInstance shows no back arrow.
            val showBackButton = this@FmcPricePlanFragment
                .arguments
                ?.getBoolean("showBackButton")
                ?: false

            Scaffold(
                topBar = {
                    TopAppBar(
                        navigationIcon = if (showBackButton) {
                            {
                                // Uses the same router exit that the card tap triggers.
                                IconButton(onClick = { router.exit() }) {
                                    Icon(
                                        imageVector = InitiumIcons.ArrowBack,
                                        contentDescription = "Back",
                                    )
                                }
                            }
                        } else {
                            null
                        },
                        title = {
                            Text(
                                text = "Тарифный план",
                                fontWeight = FontWeight.Bold,
                            )
                        }
                    )
                }
            ) { innerPadding ->
                FmcPricePlanScreen(
                    innerPadding = innerPadding,
                    title = "Дополнительное устройство для проводного и беспроводного интернета",
                    description = "На тарифный план «Базовый FMC» подключаются любые устройства — выбирайте " +
                        "вместе с менеджером и тратьте бонусы на дополнительное устройство в рамках " +
                        "одной заявки.",
                    router = router,
                    sendAnalytics = fmcConstructorAnalytics::sendSelectPlanTapped
                )
            }
        }
    }

    companion object {
        /**
         * The key written here must match the "showBackButton" key read in onCreateView. If either
         * string changes alone, the flag reads as false.
         */
        fun getNewInstance(
            args: FmcPricePlanArgs = FmcPricePlanArgs()
        ) = FmcPricePlanFragment().apply {
            val bundle = Bundle()
            bundle.putBoolean("showBackButton", args.isShowBackButton)
            this.arguments = bundle
        }
    }
}
