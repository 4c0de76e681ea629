/*
 * Routes callbacks from several unrelated interfaces through one class, casting `target` to
 * whatever each callback needs and forwarding to a static handler or a member of that object.
 * `accept`, `apply` and `invoke` branch on `kind`. `calculateHash`, `d`, `construct`, `get` and
 * `onSuccess` ignore `kind` and only use `target`. A `target` of the wrong type for the chosen
 * path fails with a ClassCastException when the callback fires, not when the adapter is built.
 */
package app.dispatch6

import androidx.media3.session.B2_2
import androidx.media3.session.v0_2
import app.seb.faq.ChangePasswordViewModel
import app.callbacks.ViewActionCallback
import app.callbacks2.CaseDispatchFunction
import app.callbacks2.ResultDispatchHandler
import app.di.ModuleSetupLambda
import app.di7.DispatchFunction
import app.dispatch.ActionCallback
import app.header.ui.SimplyFunction
import app.registry.KoinHelper
import app.repository.callbacks.OrderResultHandler
import com.google.android.gms.cloudmessaging.CloudMessage
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor
import io.flutter.plugins.sharedpreferences.SharedPreferencesPigeonOptions
import my.beeline.hub.data.repository.velviVia.DorteDorRepositoryImpl
import my.beeline.hub.data.repository.core.account.AccountRepositoryImpl
import my.beeline.hub.data.repository.core.offer.OfferRepositoryImpl
import my.beeline.hub.data.repository.core.order.OrderRepositoryImpl
import my.beeline.selfservice.data.repository.changesim.ChangeSimAuthorizedRepositoryImpl
import my.beeline.selfservice.data.repository.identification.IdentificationRepositoryImpl
import my.beeline.selfservice.data.repository.numbers.NumbersRepositoryImpl
import my.beeline.selfservice.ui.buynumber.payment.SmartSimPaymentViewModel
import my.beeline.selfservice.ui.buynumber.priceplan.constructor.PricePlanConstructorViewModel
import my.beeline.selfservice.ui.changesim.authorized.esim.CSEsimViewModel
import my.beeline.selfservice.ui.changesim.authorized.loader.CSALoaderViewModel
import my.beeline.selfservice.ui.changesim.old.startunauthorized.ChangeSimStartUnauthorizedViewModel
import my.beeline.selfservice.ui.face.EmailFaceVerificationViewModel
import my.beeline.selfservice.ui.mnp.esim.MNPEsimViewModel
import my.beeline.selfservice.ui.mnp.ordercontent.MNPOrderContentV2ViewModel
import my.beeline.selfservice.ui.mnp.paymentwebpage.MNPPaymentViewModel
import my.beeline.selfservice.ui.mnp.usercontact.MNPUserContactViewModel
import org.jivesoftware.smack.c2s.ModularXmppClientToServerConnection
import org.jivesoftware.smack.util.HashCode
import org.jivesoftware.smack.util.Supplier
import org.jivesoftware.smackx.xdata.FormField

/**
 * Shared callback object; [kind] selects which target the callback is forwarded to.
 */
class DispatchAdapter(
    @JvmField val kind: Int,
    @JvmField val target: Any
) : Y9.e_2<Any?>, Vd.b_2.c_2<Any?>, j3.n_2.a_2<Any?>, ObjectConstructor<Any>, Je.d_2<Any?>, Je.e_2<Any?, Any?>,
    Supplier<Any?>, HashCode.Calculator {

    /**
     * Each listed kind passes the value to its own handler, with `target` cast to that handler's
     * callback type. Any unlisted kind, such as 7 or 22, falls through to the user-contact
     * handler. For example, kind 9 casts `target` to OrderResultHandler and calls
     * DorteDorRepositoryImpl.onPaymentResult.
     */
    override fun accept(obj: Any?) {
        when (kind) {
            5 -> OfferRepositoryImpl.onOfferResult(target as OrderResultHandler, obj)

            6 -> OrderRepositoryImpl.onOrderResult(target as OrderResultHandler, obj)

            8 -> IdentificationRepositoryImpl.onIdentificationResult(target as CaseDispatchFunction, obj)

            9 -> DorteDorRepositoryImpl.onPaymentResult(target as OrderResultHandler, obj)

            // Kinds 10 and 11 both expect a ChangePasswordViewModel target but deliver the result
            // to different repositories.
            10 -> DorteDorRepositoryImpl.onViewModelResult(target as ChangePasswordViewModel, obj)

            11 -> AccountRepositoryImpl.onAccountResult(target as ChangePasswordViewModel, obj)

            13 -> SmartSimPaymentViewModel.onPaymentResult(target as DispatchFunction, obj)

            14 -> PricePlanConstructorViewModel.onPricePlanResult(target as SimplyFunction, obj)

            15 -> CSEsimViewModel.onEsimResult(target as ActionCallback, obj)

            17 -> ChangeSimStartUnauthorizedViewModel.onStartResult(target as ActionCallback, obj)

            18 -> EmailFaceVerificationViewModel.onVerificationResult(target as ActionCallback, obj)

            19 -> MNPEsimViewModel.onEsimResult(target as ResultDispatchHandler, obj)

            20 -> MNPOrderContentV2ViewModel.onOrderContentResult(target as ActionCallback, obj)

            21 -> MNPPaymentViewModel.onPaymentResult(target as ViewActionCallback, obj)

            else -> MNPUserContactViewModel.onUserContactResult(target as ActionCallback, obj)
        }
    }

    /**
     * Returns whatever the selected mapper returns. Kinds 7 and 12 use their repositories, and
     * every other kind goes to CSALoaderViewModel with `target` cast to ModuleSetupLambda.
     */
    override fun apply(obj: Any?): Any? =
        when (kind) {
            7 -> ChangeSimAuthorizedRepositoryImpl.mapResult(target as ActionCallback, obj)

            12 -> NumbersRepositoryImpl.mapResult(target as ActionCallback, obj)

            else -> CSALoaderViewModel.mapResult(target as ModuleSetupLambda, obj)
        }

    /**
     * `kind` plays no part here; `target` must be the FormField.Option whose hash is written into
     * `builder`.
     */
    override fun calculateHash(builder: HashCode.Builder) {
        FormField.Option.b(target as FormField.Option, builder)
    }

    /**
     * Expects `message` to be a list whose first three elements are key, value and options, in
     * that order. A shorter list or wrong element types throws here, outside the try, so the error
     * reaches the caller instead of `reply`.
     */
    override fun d(message: Any?, reply: Vd.a_2<Any?>) {
        val api = target as Zd.d_2
        val args = message as List<*>
        val key = args[0] as String
        val value = args[1] as String
        val options = args[2] as SharedPreferencesPigeonOptions

        // Success answers with a one-element list holding null. Any Throwable from `m` is turned
        // into a reply value by KoinHelper.wrapError rather than rethrown.
        val response = try {
            api.m(key, value, options)
            listOf(null)
        } catch (e: Throwable) {
            KoinHelper.wrapError(e)
        }

        reply.a(response)
    }

    /**
     * Never returns a value: every call throws, using `target` (which must be a String) as the
     * exception message.
     */
    override fun construct(): Any {
        throw JsonIOException(target as String)
    }

    /**
     * Hands the connection held in `target` to its static helper `l` and returns that helper's
     * result.
     */
    override fun get(): Any? =
        ModularXmppClientToServerConnection.l(target as ModularXmppClientToServerConnection)

    /**
     * `obj` must be the listener; `kind` picks both the listener method and the field read from
     * `target`. Kind 2 reads `i`, kind 3 reads `a.m`, and any other kind reads `f` and calls `q0`.
     */
    override fun invoke(obj: Any?) {
        val listener = obj as g3.v_2.c_2

        when (kind) {
            2 -> listener.s((target as B2_2).i)

            3 -> listener.g((target as v0_2.c_2).a.m)

            else -> listener.q0((target as p3.M_2).f)
        }
    }

    /**
     * A null message is ignored. Otherwise the intent is handled first, and only then is `e()`
     * called on the FirebaseMessaging target.
     */
    override fun onSuccess(obj: Any?) {
        val message = obj as CloudMessage?
        val firebaseMessaging = target as FirebaseMessaging

        if (message != null) {
            GenderLambda.handleIntent(message.intent)
            firebaseMessaging.e()
        }
    }
}
