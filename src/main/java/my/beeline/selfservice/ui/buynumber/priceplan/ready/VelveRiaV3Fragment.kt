/*
 * Shows a bottom sheet of tariff cards for buying a number and opens the details screen for the
 * tapped tariff. The fragment's arguments bundle carries the category id and the MNP flag from
 * create to the view model's parameters, and later to the next screen. The view model's flow
 * drives the sheet. A card tap fetches the target offer, logs an analytics event and navigates
 * with the same bundle.
 */
package my.beeline.selfservice.ui.buynumber.priceplan.ready

import app.analytics3.AnalyticsTracker
import app.analytics3.AnalyticsTracker.AnalyticsEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import bottomsheet.ModalBottomSheet
import compose.createComposeView
import corners.roundedCorners
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.feature.partners.impl.webview.navController
import my.beeline.selfservice.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import parameters.parametersFromArguments
import app.popup.ModalSheetValue
import app.popup.rememberModalSheetState
import ui.animation.BottomSheetShape
import stateflow.collectAsState
import tariff.tariffCard
import app.designsystem.theme.Brand
import app.designsystem.theme.Theme

class VelveRiaV3Fragment(): Fragment() {

    companion object {
        /**
         * Key names must match what onTariffClick and parametersFromArguments read; "MNP" is read
         * back with getBoolean.
         */
        fun create(categoryId: String, isMNP: Boolean): VelveRiaV3Fragment {
            val bundle = bundleOf(
                "productCategoryId" to categoryId,
                "MNP" to isMNP
            )
            return VelveRiaV3Fragment().apply {
                arguments = bundle
            }
        }
    }

    /**
     * Built lazily from the fragment's arguments, so arguments must be set, as create does, before
     * first access.
     */
    private val viewModel: VelveRiaV2ViewModel by viewModel(parameters = {
        parametersFromArguments(arguments)
    })

    private val selfServiceAnalytics: AnalyticsTracker by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return createComposeView {
            // The whole sheet recomposes from this state, and uiState.tariffCardList gives one card per
            // tariff, so an empty list shows only the header.
            val uiState by viewModel.flow.collectAsState()
            Theme(brand = Brand.BEELINE) {
                val sheetState = rememberModalSheetState(
                    initialValue = ModalSheetValue.Hidden,
                    skipHalfExpanded = true
                )
                ModalBottomSheet(
                    modifier = Modifier
                        .fillMaxWidth(),
                    sheetState = sheetState,
                    sheetShape = BottomSheetShape.Normal(
                        roundedCorners(
                            topStart = 12f,
                            topEnd = 12f
                        )
                    ),
                    sheetBackgroundColor = InitiumTheme.colors.background.surface.onLevel.lvl1,
                    header = { SheetHeaderContent(uiState) },
                    content = {
                        LazyColumn {
                            // orEmpty makes a null card list render the same as an empty one.
                            items(uiState.tariffCardList.orEmpty()) { model ->
                                tariffCard(
                                    onClick = remember(model.tariffSoc) { { onTariffClick(model.tariffSoc) } },
                                    tariff = model,
                                    modifier = null
                                )
                            }
                        }
                    }
                )
            }
        }
    }

    /**
     * Order matters: the offer request and analytics event go out first, then the id is stored in
     * the arguments, and only then does navigation hand that bundle on.
     */
    fun onTariffClick(id: String) {
        viewModel.getTargetOffer(id)
        // A missing key reads as false, which logs the process as "buy number" rather than
        // "portation".
        val mnp = requireArguments().getBoolean("MNP")
        selfServiceAnalytics.logEvent(
            AnalyticsEvent(
                eventName = "ppSelected",
                process = if (mnp) "portation" else "buy number",
                pp = id
            )
        )
        // Mutates the fragment's own bundle, so the destination receives productCategoryId, MNP
        // and pricePlanListId together; a later tap overwrites the id.
        requireArguments().putString("pricePlanListId", id)
        navController().navigate(R.id.action_buy_number_pp_to_pp_details, arguments)
    }
}
