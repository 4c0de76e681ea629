/*
 * Packs many unrelated no-argument UI callbacks into one class: the kind number picks a branch,
 * which casts target to the type that branch expects and calls into it. Each branch either returns
 * the callee's result or returns Unit after a side effect. A target of the wrong type for its kind
 * throws ClassCastException, and any kind outside 0 to 13 falls into the final branch.
 */
package app.ui.actions

import app.simply.bridge.EventSender
import app.di21.KoinStarter
import dialog.ListDialogFragment
import my.beeline.hub.data.models.dashboard.DashboardResponse
import my.beeline.hub.ui.velviViaServices.categories.otp.SimplyOtpActivity
import my.beeline.hub.ui.main.offers.priceplan.PricePlanListActivity
import my.beeline.hub.ui.usages.PricePlanUsagesFragment
import my.beeline.selfservice.ui.buynumber.paymentwebpage.PaymentSmartSimWebFragment
import my.beeline.selfservice.ui.buynumber.priceplan.ready.VelveRiaV2Fragment
import my.beeline.selfservice.ui.buynumber.userdataregister.UserDataRegisterFragment
import my.beeline.selfservice.ui.changesim.authorized.ordercontent.CSAOrderContentFragment
import my.beeline.selfservice.ui.mnp.deliveryinfo.MNPDeliveryInfoFragment
import my.beeline.selfservice.ui.mnp.mnploader.MNPStatusLoaderFragment
import my.beeline.selfservice.ui.mnp.paymentwebpage.MNPPaymentWebPageFragment
import org.koin.core.parameter.parametersOf

/** Zero-argument callback whose behaviour is selected by [kind] and applied to [target]. */
class DeferredAction(val kind: Int, val target: Any?) : Function0<Any?> {
    override fun invoke(): Any? {
        val receiver: Any? = this.target
        when (this.kind) {
            0 -> {
                val fragment = receiver as PricePlanUsagesFragment
                val string = fragment.requireArguments().getString("ARGS_BALANCE_CATEGORY_ID")
                val dashboard: DashboardResponse? = fragment.preferences.dashboard
                // Returns null when preferences hold no dashboard; otherwise the id read from
                // arguments, which is null if the key is absent, is passed to the category lookup.
                return dashboard?.getBalanceCategoryById(string)
            }
            1 -> {
                val otpActivity = receiver as SimplyOtpActivity
                otpActivity.onBackPressedDispatcher.onBackPressed()
                return Unit
            }
            2 -> {
                val dialogFragment = receiver as ListDialogFragment
                // The cancelled flag is set before the listener runs, so it is already true while
                // onConfirm executes and when dismiss() is called; dismiss happens even when no
                // listener is set.
                dialogFragment.cancelled = true
                val listener = dialogFragment.listener
                if (listener != null) {
                    listener.onConfirm()
                }
                dialogFragment.dismiss()
                return Unit
            }
            3 -> return (receiver as KoinStarter).hitterConfig.provider.get()
            4 -> return (receiver as PricePlanListActivity).openOfferDetails()
            5 -> return EventSender.ChannelHolder(receiver as EventSender)
            // Kinds 6 and 7 run a wrapped lambda, the second with a null argument, and discard its
            // result.
            6 -> {
                (receiver as Function0<*>).invoke()
                return Unit
            }
            7 -> {
                (receiver as Function1<Any?, *>).invoke(null)
                return Unit
            }
            8 -> return (receiver as PaymentSmartSimWebFragment).checkPaymentStatusFromArguments()
            // Wraps the fragment's arguments Bundle, possibly null, as Koin injection parameters.
            9 -> return parametersOf((receiver as VelveRiaV2Fragment).arguments)
            10 -> return (receiver as UserDataRegisterFragment).createUserRegisterComponent()
            11 -> return CSAOrderContentFragment.provideLazyValue(receiver as CSAOrderContentFragment)
            12 -> return (receiver as MNPDeliveryInfoFragment).dismissErrorAndGoBack()
            // The status error's retry.
            13 -> return (receiver as MNPStatusLoaderFragment).viewModel.checkMnpOperationStatus()
            else -> return (receiver as MNPPaymentWebPageFragment).onPaymentFailed()
        }
    }
}
