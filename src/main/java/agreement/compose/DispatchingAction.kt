/*
 * Runs one of fourteen unrelated actions against target, picked by index. Each index casts target
 * to the one type it expects, so a target of another type fails with ClassCastException, and a
 * null target fails at the cast for every index. Indexes 0 to 2 only cause a side effect and
 * return Unit, and the rest return a computed value or a newly built object that the caller must
 * cast.
 */
package agreement.compose

import androidx.navigation.navOptions
import kotlinx.coroutines.launch
import android.os.Bundle
import androidx.fragment.app.Fragment
import android.os.Parcelable
import androidx.navigation.NavController
import com.arkivanov.decompose.defaultComponentContext
import my.beeline.hub.coredata.models.OfferData
import my.beeline.hub.ui.tariff.DefaultTariffDetailComponet
import eventdb.EventDao_Impl
import my.beeline.hub.ui.borrowmoney.RechargeMethodDialog
import controller.ControllerHolder
import controller.ScopedControllerJob
import my.beeline.hub.analytics.beeline.db.EventDatabase_Impl
import my.beeline.hub.ui.beeline_pay_services.transport.status.TransportStatusActivity
import my.beeline.hub.ui.beeline_pay_services.transport.status.TransportStatusFragment
import my.beeline.hub.ui.weldetec.telbera.TelbeRaDetailsViewModel
import my.beeline.hub.ui.main.offers.priceplanv2.details.TelcoTariffDetailActivity
import my.beeline.selfservice.ui.buynumber.purchaseloader.PurchaseStatusLoaderFragment
import my.beeline.selfservice.ui.changesim.authorized.esim.CSEsimActivationFragment
import my.beeline.selfservice.ui.mnp.mnpstart.MNPStartFragment
import my.beeline.selfservice.ui.mnp.ordercontent.MNPOrderContentV2Fragment
import my.beeline.selfservice.ui.mnp.qrscanner.MNPQRScannerFragment
import partners.agreement.PartnersAgreementContract
import androidx.navigation.NavHostController
import routing.NavOptionsAction
import java.util.ArrayList

// Shared action whose behaviour is selected by index; target is the captured receiver
class DispatchingAction(
    val index: Int,
    val target: Any?
) : () -> Any? {
    override fun invoke(): Any? {
        val target = this.target
        return when (index) {
            0 -> {
                (target as PartnersAgreementContract).loadAgreement()
                Unit
            }
            1 -> {
                val navOptions = navOptions(NavOptionsAction(4))
                (target as NavController).navigate("diagnostic", navOptions)
                Unit
            }
            2 -> {
                val controller = (target as ControllerHolder).controller
                // launch returns at once and the ScopedControllerJob runs later in the
                // controller's own scope, so this index returns Unit before that work finishes.
                controller.scope.launch(block = ScopedControllerJob(controller, null))
                Unit
            }
            3 -> {
                (target as ArrayList<*>).size
            }
            4 -> {
                val viewModel = target as TelbeRaDetailsViewModel
                val account = viewModel.weldeTecPreferences.weldeTecAccountForUnitedDashboard
                // An empty preference value falls back to the holder: with
                // weldeTecAccountForUnitedDashboard = "" the result is accountHolder.account, and
                // any non-empty value is returned as is.
                if (account.length == 0) viewModel.accountHolder.account else account
            }
            5 -> {
                // A missing extra gives null, which is stored under ARGS_TRANSPORT_FORM_MODEL
                // unchanged; the fragment is only built and returned, not shown.
                val formModel = (target as TransportStatusActivity).intent.getParcelableExtra<android.os.Parcelable>("INTENT_TRANSPORT_FORM")
                val fragment: Fragment = TransportStatusFragment()
                val bundle = Bundle()
                bundle.putParcelable("ARGS_TRANSPORT_FORM_MODEL", formModel)
                fragment.setArguments(bundle)
                fragment
            }
            6 -> {
                val arguments = (target as RechargeMethodDialog).arguments
                // Without arguments the result is false, and with arguments but no
                // IS_FROM_FIX_DASHBOARD key Bundle.getBoolean also gives false.
                if (arguments != null) arguments.getBoolean("IS_FROM_FIX_DASHBOARD") else false
            }
            7 -> {
                // Each call builds a new DAO over the given database, and no instance is cached
                // here.
                EventDao_Impl(target as EventDatabase_Impl)
            }
            8 -> {
                // Indexes 8 to 12 each pass the fragment to its own type's viewModelParameters and
                // return what that gives.
                PurchaseStatusLoaderFragment.viewModelParameters(target as PurchaseStatusLoaderFragment)
            }
            9 -> {
                CSEsimActivationFragment.viewModelParameters(target as CSEsimActivationFragment)
            }
            10 -> {
                MNPStartFragment.viewModelParameters(target as MNPStartFragment)
            }
            11 -> {
                MNPOrderContentV2Fragment.viewModelParameters(target as MNPOrderContentV2Fragment)
            }
            12 -> {
                MNPQRScannerFragment.viewModelParameters(target as MNPQRScannerFragment)
            }
            else -> {
                // Every index not matched above, negative ones included, lands here and builds the
                // tariff detail component from the activity's component context, view, offer and
                // router.
                val activity = target as TelcoTariffDetailActivity
                val scope = activity.defaultComponentContext()
                val tariffView = activity.tariffView
                // The offer is read from the intent as the activity reads it and asserted non-null;
                // building the component without it throws NullPointerException.
                val offerData = (activity.intent?.getParcelableExtra<Parcelable>("KEY_INTENT_OFFER") as? OfferData)!!
                val router = activity.router
                DefaultTariffDetailComponet(scope, tariffView, offerData, router)
            }
        }
    }
}
