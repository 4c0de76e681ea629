/*
 * Shows the extra-package picker for a postpaid balance category in Compose and passes its
 * callbacks to the injected view model. On composition it reads the category from
 * CarouselNavigator, keeps it in category and asks the view model once to load balance data for
 * it. The screen then redraws from uiState. The selected package lives only in composition state.
 * Connect, cancel, details and reload go to the view model, and back or up presses go to the
 * navigation controller.
 */
package app.priceplan.usages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import compose.createComposeView
import app.designsystem.theme.Brand
import app.designsystem.theme.Theme
import extrapackage.ExtraPackageView
import my.beeline.hub.data.models.dashboard.PostpaidBalanceCategory
import org.koin.android.ext.android.inject

class PricePlanB2BUsagesFragment : Fragment() {

    private val viewModel: ExtraPackageView.ExtraInternetPackageMapper by inject()
    private val helper by lazy { CarouselNavigator(this) }
    internal var category: PostpaidBalanceCategory? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = createComposeView {
        Theme(brand = Brand.BEELINE) {
            // The selection is kept in remember, so it survives recomposition but not the
            // recreation of the fragment's view.
            val (selectedPackage, setSelectedPackage) = remember { mutableStateOf<Pair<String, ExtraPackage.Price>?>(null) }

            val rootData = helper.requireCategory<PostpaidBalanceCategory>()

            category = rootData

            // The effect is keyed on Unit, so the load starts once when this composition is
            // entered, not on each recomposition.
            LaunchedEffect(Unit) { viewModel.setBalanceByPrice(rootData) }

            val stateData by viewModel.uiState.collectAsState()

            // Back first leaves LOADING, CONFIRM, INSUFFICIENT_BALANCE or ERROR through
            // onPackageCanceled. Only from CHOOSE_PACKAGE does it pop the fragment.
            BackHandler(onBack = {

                if (stateData.localState.connectExtraPackageState != PackageSelectionState.CHOOSE_PACKAGE) {
                    viewModel.onPackageCanceled()
                } else {
                    findNavController().popBackStack()
                }

            })

            Box(modifier = Modifier.statusBarsPadding()) {

                ExtraPackageView(
                    uiState = stateData,
                    selectedPackage = selectedPackage,
                    onPackageSelected = setSelectedPackage,
                    onPackageConnected = { viewModel.onPackageActivated() },
                    onPackageCanceled = { viewModel.onPackageCanceled() },
                    onDescriptionClicked = { additionalInfo ->
                        viewModel.onDescriptionButtonClicked(
                            additionalInfo
                        )
                    },
                    onConnectB2bPackage = { urlType ->
                        if (rootData?.firstNotEmptyType != ExtraPackageItem.Type.GB) {
                            // This runs only when the category's first non-empty type is not GB,
                            // and it runs before the view model call below.
                            findNavController().navigateUp()
                        }
                        viewModel.onConnectB2bPackage(urlType)
                    },
                    onBackButtonClicked = { findNavController().navigateUp() },
                    onLoadOffersAgain = { viewModel.loadExtraInternetPackage(rootData) },
                )
            }
        }
    }

}
