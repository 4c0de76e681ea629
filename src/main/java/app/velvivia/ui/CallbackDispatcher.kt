/*
 * Bundles many small callbacks into one object built from an integer kind and an untyped target,
 * so a single class can serve as a consumer, a function, a comparator and the other callback
 * interfaces it implements. Each entry point casts the target to the type its kind expects, then
 * calls it directly or hands it, with the argument, to a static helper. accept and apply_2 branch
 * on kind, invoke has three branches, and compare, d, j and l ignore kind and assume one fixed
 * target type. A kind paired with the wrong target fails at the cast with a ClassCastException.
 */
package app.velvivia.ui

import I9.j5_2
import Z0.r_2
import androidx.media3.session.B2_2
import androidx.media3.session.v0_2
import g3.v_2
import io.sentry.A1_2
import my.beeline.hub.data.repository.velviVia.DorteDorRepositoryImpl
import my.beeline.hub.data.repository.velviVia.telneRo.tickets.TelneRoTicketsRepositoryImpl
import my.beeline.hub.data.repository.core.account.AccountRepositoryImpl
import my.beeline.hub.data.repository.core.subscriptions.SubscriptionsRepositoryImpl
import my.beeline.selfservice.data.IdData
import my.beeline.selfservice.data.repository.identification.IdentificationRepositoryImpl
import my.beeline.selfservice.data.repository.mnp.MnpRepositoryImpl
import my.beeline.selfservice.data.repository.numbers.NumbersRepositoryImpl
import my.beeline.selfservice.ui.buynumber.numbers.NumbersViewModel
import my.beeline.selfservice.ui.buynumber.paymentwebpage.PaymentViewModel
import my.beeline.selfservice.ui.buynumber.priceplan.ready.VelveRiaV2ViewModel
import my.beeline.selfservice.ui.buynumber.purchaseloader.NumberPurchaseLoaderViewModel
import my.beeline.selfservice.ui.buynumber.userdataregister.UserDataRegisterViewModel
import my.beeline.selfservice.ui.changesim.authorized.loader.CSALoaderViewModel
import my.beeline.selfservice.ui.changesim.authorized.ordercontent.CSAOrderContentViewModel
import my.beeline.selfservice.ui.changesim.authorized.userdatainfo.CSAUserDataInfoViewModel
import my.beeline.selfservice.ui.mnp.esim.MNPEsimViewModel
import my.beeline.selfservice.ui.mnp.mnploader.MNPLoaderViewModel
import my.beeline.selfservice.ui.mnp.numberinput.MNPNumberInputViewModel
import my.beeline.selfservice.ui.order.OrderStatusViewModel
import org.jivesoftware.smack.util.EqualsUtil
import org.jivesoftware.smackx.stanza_content_encryption.element.TimestampAffixElement
import p3.M_2

/**
 * Routes the callbacks of several interfaces to their targets; [kind] selects which one applies.
 */
class CallbackDispatcher(
    val kind: Int,
    val target: Any?,
) : Je.d_2<Any?>,
    Z0.j,
    Vd.b_2.c_2<Any?>,
    j3.n_2.a_2<Any?>,
    io.sentry.util.e_2.a_2<Any?>,
    Je.e_2<Any?, Any?>,
    EqualsUtil.EqualsComperator<Any?> {
    /**
     * Kind 0 invokes the target function directly, and each listed kind hands the function and
     * result to its helper. Any kind not listed, such as 1 or 2, takes the else branch and goes to
     * acceptOrderInfoSuccess.
     */
    override fun accept(result: Any?) {
        val childType = this.kind
        when (childType) {
            0 -> {
                (this.target as (Any?) -> Any?).invoke(result)
            }

            3 -> {
                TelneRoTicketsRepositoryImpl.acceptDownloadPdfError(this.target as (Any?) -> Any?, result)
            }

            6 -> {
                SubscriptionsRepositoryImpl.acceptPeriodsLoading(this.target as (Any?) -> Any?, result)
            }

            7 -> {
                IdentificationRepositoryImpl.invokeVerifyFaceErrorCallback(this.target as (Any?) -> Any?, result)
            }

            10 -> {
                DorteDorRepositoryImpl.getTransportTicketPdfRelay1(this.target as (Any?) -> Any?, result)
            }

            11 -> {
                AccountRepositoryImpl.relayRenameAccountCompletion(this.target as (Any?) -> Any?, result)
            }

            13 -> {
                NumbersViewModel.invokeCategoriesConsumer(this.target as (Any?) -> Any?, result)
            }

            15 -> {
                VelveRiaV2ViewModel.dispatchSaveMnpResult(this.target as (Any?) -> Any?, result)
            }

            17 -> {
                UserDataRegisterViewModel.invokeStartSmartSimSessionErrorCallback(this.target as (Any?) -> Any?, result)
            }

            18 -> {
                CSALoaderViewModel.invokeStartProcessDone(this.target as (Any?) -> Any?, result)
            }

            19 -> {
                CSAOrderContentViewModel.dispatchOrderContentResult(this.target as (Any?) -> Any?, result)
            }

            20 -> {
                CSAUserDataInfoViewModel.forwardReadRegEvent(this.target as (Any?) -> Any?, result)
            }

            21 -> {
                MNPEsimViewModel.dispatchSendResult(this.target as (Any?) -> Any?, result)
            }

            23 -> {
                MNPNumberInputViewModel.acceptResult(this.target as (Any?) -> Any?, result)
            }

            else -> {
                OrderStatusViewModel.acceptOrderInfoSuccess(this.target as (Any?) -> Any?, result)
            }
        }
    }

    /**
     * Each branch returns what its helper or the target function returns. For example, kind 9 with
     * argument x returns invokeSendEsimSupported(target, x).
     */
    override fun apply_2(arg: Any?): Any? {
        val childType = this.kind
        return when (childType) {
            9 -> {
                MnpRepositoryImpl.invokeSendEsimSupported(this.target as (Any?) -> Any?, arg)
            }

            12 -> {
                NumbersRepositoryImpl.applyNumbersMapper(this.target as (Any?) -> Any?, arg)
            }

            14 -> {
                PaymentViewModel.applyRetryFunction(this.target as (Any?) -> Any?, arg)
            }

            16 -> {
                NumberPurchaseLoaderViewModel.applyPurchaseStatusMapper(this.target as (Any?) -> Any?, arg)
            }

            22 -> {
                MNPLoaderViewModel.applyStatusMapper(this.target as (Any?) -> Any?, arg)
            }

            // The cast to IdData throws if the function returns any other type.
            25 -> {
                (this.target as (Any?) -> Any?).invoke(arg) as IdData
            }

            26 -> {
                (this.target as (Any?) -> Any?).invoke(arg) as IdData
            }

            else -> {
                (this.target as (Any?) -> Any?).invoke(arg) as Array<Any?>
            }
        }
    }

    override fun compare(
        x: EqualsUtil.Builder,
        y: Any?,
    ) {
        // The builder x is passed through unchanged, and y must also be a TimestampAffixElement.
        TimestampAffixElement.a(this.target as TimestampAffixElement, x, y as TimestampAffixElement)
    }

    override fun d(
        request: Any?,
        callback: Vd.a_2<Any?>,
    ) {
        // The request must be a list whose first three items are two strings and a Zd.f_2. These
        // casts run outside the try, so a shorter or mistyped list throws and the callback is
        // never called.
        val viewModel = this.target as Zd.d_2
        val subscriptionParams = request as List<Any?>
        val str = subscriptionParams[0] as String
        val str2 = subscriptionParams[1] as String
        val purchaseOptions = subscriptionParams[2] as Zd.f_2
        // A successful call yields the single-item list [null]. A throwable from b is replaced by
        // the list j5_2.b builds from it, so the callback gets exactly one result either way.
        val result: List<Any?> =
            try {
                viewModel.b(str, str2, purchaseOptions)
                listOf(null)
            } catch (th: Throwable) {
                j5_2.b(th)
            }
        callback.a(result)
    }

    override fun invoke(connection: Any?) {
        val childType = this.kind
        // The connection is cast before kind is checked, so a wrong connection type fails for
        // every kind.
        val bridge = connection as v_2.c_2
        when (childType) {
            4 -> {
                bridge.B0((this.target as B2_2).v)
            }

            5 -> {
                val sessionCommand = (this.target as v0_2.c_2).a
                // Kind 5 passes the r and s fields of the command's a field.
                bridge.x(sessionCommand.r, sessionCommand.s)
            }

            else -> {
                // Every kind other than 4 and 5 expects an M_2 target.
                bridge.v0((this.target as M_2).o)
            }
        }
    }

    override fun j(): Any? {
        return A1_2.c(this.target as A1_2)
    }

    override fun l(d: Double): Double {
        val params = this.target as r_2
        val b = params.b
        val e = params.e
        val d1 = params.d
        // The input is mapped with one of two formulas, split at e * d. For example, with b=2,
        // d=4, e=0.5, g=1, input 1 is below 2 and returns (1-1)/4 = 0.
        if (d >= e * d1) {
            // Continuing that example with f=1, a=0.5, c=0, input 3 gives pow(2, 2) = 4, and 4 / 2
            // = 2. A negative d - f with a fractional exponent makes Math.pow return NaN.
            return (Math.pow(d - params.f, 1.0 / params.a) - params.c) / b
        }
        return (d - params.g) / d1
    }
}
