/*
 * Bundles many unrelated one-shot actions into one function object. invoke picks a branch by tag
 * and casts payload to the type that branch needs, so a payload of the wrong type fails with
 * ClassCastException when the action is invoked, not when it is built. Some branches perform a
 * side effect and return Unit; others build and return a value such as Koin parameters, screen
 * arguments or a component. contactSync uses the secondary constructor to report a non-200 body
 * status on the main thread.
 */
package network.sync

import android.os.Parcelable
import androidx.navigation.NavController
import app.buynumber.NavOptionsAction
import app.callbacks5.CallbackAdapter2
import app.screens3.SubAccountScreen
import app.ui.scanerror.ScanQrFragment
import back.BackHandlers
import com.zalderio.flycommons.exception.FlyException
import org.koin.core.parameter.parametersOf
import androidx.core.os.bundleOf
import dialog.ListDialogFragment
import fixconstructor.FixConstructorScreen
import host.HostFragment
import my.beeline.hub.feature.fixmoving.api.QuareTecArgs
import my.beeline.hub.feature.fixmoving.ui.QuareTecActivity
import my.beeline.hub.core_identification.self_service.FaceScanFragment
import my.beeline.hub.ui.web.WebFragment
import my.beeline.selfservice.ui.buynumber.esim.EsimActivateFragment
import my.beeline.selfservice.ui.buynumber.processstatus.PaymentProcessStatusFragment
import my.beeline.selfservice.ui.buynumber.qrscanner.QRScannerFragment
import navigation.NavOptionsUtils
import retrofit2.Response
import sheet.SheetHost

/** Runs one of several actions on [payload], selected by [tag]. */
internal class ClickAction(
    private val tag: Int,
    private val payload: Any?
) : () -> Any? {

    /**
     * Maps to tag 0 with the response as payload, so invoke reads that response's message.
     */
    constructor(callback: CallbackAdapter2, response: Response<*>, parameters: HashMap<String, Any>) : this(0, response)

    override fun invoke(): Any? = when (tag) {
        0 -> {
            // The exception is only created, never thrown.
            FlyException((payload as Response<*>).message(), 801)
            Unit
        }

        1 -> {
            (payload as SheetHost).state.controller.close()
            Unit
        }

        2 -> {
            (payload as (String) -> Any?)("")
            Unit
        }

        3 -> {
            (payload as ListDialogFragment).dismiss()
            Unit
        }

        // Wraps the fragment's args as Koin injection parameters.
        4 -> parametersOf((payload as WebFragment).args)

        // The !! throws if the activity was started without an "ARGS" extra, and the cast then
        // requires that extra to be a QuareTecArgs.
        5 -> (payload as QuareTecActivity).intent
            .getParcelableExtra<Parcelable>("ARGS")!! as QuareTecArgs

        6 -> {
            val options = NavOptionsUtils.navOptionsOf(NavOptionsAction(6))
            (payload as NavController).navigate("diagnostic", options)
            Unit
        }

        7 -> {
            val analytics = (payload as FixConstructorScreen).analytics
            analytics.logEvent("Fix_Constructor_page_opened", mapOf("account" to analytics.account, "page" to 2))
            Unit
        }

        8 -> androidx.lifecycle.d0_2.c(payload as androidx.lifecycle.r0_2)

        9 -> parametersOf(payload as SubAccountScreen)

        10 -> {
            (payload as () -> Any?)()
            Unit
        }

        11 -> {
            // The cast only checks the payload's type. The returned parameters always hold a
            // bundle with getCode = true.
            payload as EsimActivateFragment
            parametersOf(bundleOf("getCode" to true))
        }

        12 -> PaymentProcessStatusFragment.viewModelParams(payload as PaymentProcessStatusFragment)

        13 -> (payload as QRScannerFragment).createViewModelParams()

        14 -> {
            val fragment = payload as ScanQrFragment
            // With ?. a null qrReaderView means no listener is registered, and the branch still
            // returns Unit.
            fragment.qrReaderView?.setOnQRCodeReadListener(fragment)
            Unit
        }

        // Falls back to "SHORT_NUMBER_PURCHASE" when the fragment has no arguments or the key is
        // missing or null.
        15 -> (payload as FaceScanFragment).arguments?.getString("IDENTIFICATION_ACTION") ?: "SHORT_NUMBER_PURCHASE"

        else -> {
            // Any tag outside 0..15 lands here and expects a HostFragment. requireActivity throws
            // if the fragment is not attached.
            val fragment = payload as HostFragment
            fragment.componentFactory.create(
                BackHandlers.create(fragment, fragment.requireActivity().onBackPressedDispatcher),
                fragment.navigator::exit
            )
        }
    }
}
