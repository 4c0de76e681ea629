/*
 * Bottom sheet that shows the Compose payment screen for one partner order. onCreate registers two
 * activity-result launchers, one for payment results and one for card activation, and ties the
 * messenger view model to the fragment lifecycle. It also reads the order id and partner code from
 * the arguments and dismisses the sheet when there are none. The screen then receives a view-model
 * factory, both ids, a callback that opens card activation through cardLauncher, and dismiss.
 */
package app.partners.paymentstatus

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import app.ui.actions.ResultHandler
import app.designsystem.theme.Theme
import app.di.modules.LambdaDispatcher
import app.di.modules.ViewModelLookup
import app.ui2.DispatchingLambda
import cards.CardService
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import compose.createComposeView
import messenger2.MessengerViewModel
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject

class PartnerPaymentOrderBottomSheet :
    BottomSheetDialogFragment() {

    private lateinit var paymentLauncher: ActivityResultLauncher<Intent>
    private lateinit var cardLauncher: ActivityResultLauncher<Intent>

    private val getViewModel: PaymentView by lazy(ViewModelLookup(8, this))
    private val messengerViewModel: MessengerViewModel by inject()
    internal val cardService: CardService by inject()

    private val resultHandler: (ActivityResult) -> Unit = LambdaDispatcher(10, this)

    private val dismissHandler: (ActivityResult) -> Unit = DispatchingLambda(7, this)

    /**
     * Both stay empty until onCreate copies them from the arguments; a missing key also leaves
     * them empty.
     */
    internal var partnerOrderId = ""
    internal var partnerCode = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // registerForActivityResult has to be called before the fragment is started, which is why
        // both launchers are set up here rather than when first used.
        paymentLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult(), resultHandler)

        messengerViewModel.onNotificationClick(
            this,
            ResultHandler(
                11,
                this
            )
        )
        lifecycle.addObserver(messengerViewModel)

        cardLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult(), dismissHandler)

        // setStyle only takes effect if called before the dialog is created, so it runs in
        // onCreate.
        setStyle(STYLE_NORMAL, 2132082989)

        val args = arguments
        if (args != null) {
            partnerOrderId = args.getString("partnerOrderId") ?: ""
            partnerCode = args.getString("partnerCode") ?: ""
            getViewModel.showNotEnoughMoney(partnerOrderId, partnerCode)
        } else {
            // Without arguments there is no order to show, so the sheet closes and
            // showNotEnoughMoney is never called.
            dismiss()
        }
    }

    @Composable
    private fun PricePlanPaymentHolder(
    ) {
        PricePlanPaymentScreen(
                    ::createPaymentViewModel,
                    partnerCode,
                    partnerOrderId,
                    { paymentInfo -> cardService.openActivationGate(this@PartnerPaymentOrderBottomSheet, paymentInfo, cardLauncher) },
                    ::dismiss
                )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = createComposeView {
            Theme {
                PricePlanPaymentHolder(
                )
            }
        }
        return view
    }

    /**
     * Resolved through Koin when the screen calls this factory.
     */
    private fun createPaymentViewModel(): PartnerPaymentViewModel = get()
}
