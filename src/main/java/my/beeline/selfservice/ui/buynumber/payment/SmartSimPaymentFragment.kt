/*
 * Shows a Compose order screen in the Beeline theme for the number being bought, taking its data
 * from SmartSimPaymentViewModel's LiveData. The finish action goes to the view model, back calls
 * goBack, and the no-number action navigates to the buy-new-number flow.
 */
package my.beeline.selfservice.ui.buynumber.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.livedata.observeAsState
import androidx.navigation.fragment.findNavController
import compose.createComposeView
import my.beeline.selfservice.R
import my.beeline.selfservice.ui.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.designsystem.theme.Brand
import app.designsystem.theme.Theme

class SmartSimPaymentFragment: BaseFragment() {
    private val viewModel by viewModel<SmartSimPaymentViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return createComposeView {
            Theme(Brand.BEELINE) {
                // observeAsState yields null until the view model posts a number, so nothing is
                // drawn inside the theme until the lookup succeeds.
                viewModel.getNumberToBuyLiveData().observeAsState().value?.let { numberToBuy ->
                    OrderContent(
                        localizationManager = localizationManager,
                        finishClicked = { viewModel.onFinishClicked() },
                        backClicked = { goBack() },
                        number = numberToBuy,
                        noNumberClicked = { findNavController().navigate(R.id.action_smartSimPayment_to_buy_new_number_flow) }
                    )
                }
            }
        }
    }
}
