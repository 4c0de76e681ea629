/*
 * Builds a value or performs an action chosen by id against an untyped target, casting target to
 * the type that id expects, so a mismatched target fails with ClassCastException. Each invoke
 * creates fresh objects or launches fresh work, and nothing is cached between calls. Branches that
 * only cause side effects return Unit.
 */
package app.coroutines

import android.os.Build
import android.os.Parcelable
import androidx.compose.runtime.MutableIntState
import app.callbacks7.CallbackDispatcher
import com.arkivanov.decompose.defaultComponentContext
import app.lifecycle3.StateViewModel
import app.showcase.ui2.BottomSheetStateCoroutine
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.ui.scanerror.ScanErrorFragmentDialog
import app.ui.usages.NoPaymentDialog
import my.beeline.hub.ui.web.utils.FileDownloaderImpl
import my.beeline.hub.feature.forteCard.impl.ForteCardActivity
import my.beeline.hub.feature.geolocation.presentation.GeolocationActivity
import my.beeline.hub.feature.pin.feature.create.root.CreatePinRootActivity
import my.beeline.hub.payment.status.PaymentStatusGooglePayFragment
import app.ui.usages.ProductType
import my.beeline.hub.ui.web.WebFragment
import my.beeline.selfservice.ui.buynumber.face.FreeNPBiometryFragment
import my.beeline.selfservice.ui.buynumber.ordercontent.OrderContentV2Fragment
import my.beeline.hub.menu.chat.ui.notifications.NotificationsViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Shared provider: [id] selects which value is created from [target].
 */
class ProviderBlock(private val id: Int, private val target: Any) : () -> Any? {

    override fun invoke(): Any? {
        return when (id) {
            // Opens a new in-memory SQLite connection on every call.
            0 -> (target as androidx.sqlite.SQLiteDriver).open(":memory:")
            1 -> {
                val dialog = target as NoPaymentDialog
                val type = dialog.requireArguments().getSerializable("type") as ProductType
                // Both product types share the title and button keys, and only the description key
                // differs. A missing or non-ProductType "type" argument fails the cast before any
                // translation runs.
                when (type) {
                    ProductType.TARIFF_PACKAGE -> NoPaymentDialog.Localization(
                        dialog.viewModel.translate("no_payment_dialog_title"),
                        dialog.viewModel.translate("no_payment_dialog_description"),
                        dialog.viewModel.translate("no_payment_dialog_positive"),
                        dialog.viewModel.translate("no_payment_dialog_negative")
                    )
                    ProductType.SUBSCRIPTION_3EVA -> NoPaymentDialog.Localization(
                        dialog.viewModel.translate("no_payment_dialog_title"),
                        dialog.viewModel.translate("no_payment_service_dialog_description"),
                        dialog.viewModel.translate("no_payment_dialog_positive"),
                        dialog.viewModel.translate("no_payment_dialog_negative")
                    )
                }
            }
            2 -> {
                val context = (target as WebFragment).requireContext()
                FileDownloaderImpl(context)
            }
            3 -> {
                val arguments = (target as PaymentStatusGooglePayFragment).arguments
                val args = if (arguments != null) {
                    // The class-typed getParcelable is only available from API 33. Older versions
                    // use the untyped call with a safe cast, so a wrong type becomes null there.
                    if (Build.VERSION.SDK_INT >= 33) {
                        arguments.getParcelable("args", PaymentStatusGooglePayFragment.Args::class.java)
                    } else {
                        arguments.getParcelable<Parcelable>("args") as? PaymentStatusGooglePayFragment.Args
                    }
                } else {
                    null
                }
                // Missing arguments, a missing "args" key or a wrong type all end here as
                // IllegalArgumentException.
                args ?: throw IllegalArgumentException("Args must not be null")
            }
            4 -> {
                val controller = (target as StateViewModel).controller
                // The load runs on the controller's own scope and is not awaited, so this branch
                // returns before it completes.
                controller.scope.launch { controller.load(false) }
                Unit
            }
            5 -> {
                (target as MutableIntState).intValue = 0
                Unit
            }
            6 -> {
                val activity = target as CreatePinRootActivity
                // Each result from the authorizer is routed through a CallbackDispatcher with id 5
                // that is bound to the same activity.
                activity.pinAuthorizer.create(activity.defaultComponentContext()) { CallbackDispatcher(5, activity)(it) }
            }
            7 -> MutableStateFlow(NotificationsViewModel.State())
            8 -> FreeNPBiometryFragment.provideValue(target as FreeNPBiometryFragment)
            9 -> OrderContentV2Fragment.provideValue(target as OrderContentV2Fragment)
            10 -> {
                val viewModel = (target as ForteCardActivity).viewModel
                // Same fire-and-forget pattern as branch 4, but it launches on the view model's
                // scope.
                viewModel.viewModelScope.launch { viewModel.update(false) }
                Unit
            }
            11 -> {
                (target as BottomSheetStateCoroutine).setVisible(false)
                Unit
            }
            12 -> {
                (target as ScanErrorFragmentDialog).dismiss()
                Unit
            }
            else -> {
                // Every id outside 0 through 12 lands here, so target must be a
                // GeolocationActivity.
                val activity = target as GeolocationActivity
                activity.componentFactory.create(activity.defaultComponentContext())
            }
        }
    }
}
