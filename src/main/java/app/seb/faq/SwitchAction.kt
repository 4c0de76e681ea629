/*
 * Puts many unrelated one-line actions behind one function-typed class. A caller picks a kind code
 * and passes a matching target. invoke then casts the target to the type that code expects and
 * runs the action. A target of the wrong class fails its cast only when invoked, not when
 * constructed. Any code not listed, including negatives and values above 14, resets a
 * ListScrollController.
 */
package app.seb.faq

import app.pin.keyboard.KeyboardAction
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import androidx.room.SharedSQLiteStatement
import app.di.modules5.ModuleDefinitions
import app.tasks.CommonUtils
import my.beeline.selfservice.domain.ASimManagerInteractor
import app.ui.base.ListScrollController
import my.beeline.hub.coredata.models.OfferData
import my.beeline.hub.features.obtetec.ui.LSFlowActivity
import my.beeline.hub.ui.main.offers.priceplanv2.details.TelcoTariffDetailActivity
import my.beeline.selfservice.ui.buynumber.paymentwebpage.PaymentSmartSimWebFragment
import my.beeline.selfservice.ui.buynumber.purchaseloader.PurchaseStatusLoaderFragment
import my.beeline.selfservice.ui.mnp.mnpstart.MNPStartFragment
import my.beeline.selfservice.ui.mnp.ordercontent.MNPOrderContentV2Fragment
import my.beeline.selfservice.ui.mnp.otp.MNPOtpViewModel
import my.beeline.selfservice.ui.mnp.qrscanner.MNPQRScannerFragment
import my.beeline.selfservice.ui.order.NewOrderStatusFragment

// Runs the small action selected by kind on target and returns its result.
class SwitchAction(
    private val kind: Int,
    private val target: Any,
) : () -> Any? {

    /**
     * Results differ by kind. Kind 0 returns Unit, and the others return whatever their call
     * returns, which can be null, such as a missing intent extra in kind 14.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // The Boolean type argument is unchecked here. The read-then-write flips
                // BlockFAQ's card between expanded and collapsed on each click.
                val flag = target as MutableState<Boolean>
                flag.value = !flag.value
                Unit
            }
            1 -> (target as (KeyboardAction) -> Unit)(KeyboardAction.Delete)
            2 -> (target as LSFlowActivity).finish()
            3 -> {
                val controller = target as NavController
                controller.navigate("problem", CommonUtils.navOptions(ModuleDefinitions(4)))
            }
            4 -> {
                val statement = target as SharedSQLiteStatement
                // Compiles the statement's query on its own database and returns the compiled
                // statement without executing it.
                statement.database.compileStatement(statement.createQuery())
            }
            5 -> (target as () -> Unit)()
            6 -> PaymentSmartSimWebFragment.goBackOnBackPressed(target as PaymentSmartSimWebFragment)
            7 -> PurchaseStatusLoaderFragment.checkStatus(target as PurchaseStatusLoaderFragment)
            8 -> MNPStartFragment.navigateBack(target as MNPStartFragment)
            9 -> MNPOrderContentV2Fragment.openCallback(target as MNPOrderContentV2Fragment)
            10 -> MNPOtpViewModel.onSubmit(target as MNPOtpViewModel)
            11 -> MNPQRScannerFragment.restartQrReader(target as MNPQRScannerFragment)
            12 -> NewOrderStatusFragment.createVmParameters(target as NewOrderStatusFragment)
            13 -> (target as ASimManagerInteractor).preferences.subAccount
            14 -> (target as TelcoTariffDetailActivity).intent.getParcelableExtra<OfferData>("KEY_INTENT_OFFER")
            else -> (target as ListScrollController).reset()
        }
    }
}
