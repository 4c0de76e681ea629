/*
 * Routes calls from many unrelated callback interfaces to a handler, casting the untyped payload
 * to whatever type that handler needs. Methods with a single body ignore kind. apply,
 * invokeWithResult and accept branch on kind, and their else branch takes every value not listed.
 * If the kind or payload does not match the method actually called, the failure is a
 * ClassCastException at the cast, not at construction. The only state is the two constructor
 * values, and neither changes after construction.
 */
package messenger.root

import androidx.media3.session.IMediaSession
import android.content.Context
import android.os.Bundle
import android.os.RemoteException
import androidx.media3.session.B0_2
import androidx.media3.session.o0_2
import androidx.media3.session.s0_2
import app.di.modules.Resources2
import app.callbacks5.PaymentCallback
import channels.MessageChannel
import app.core.callback.ResultCallback
import app.balancetransfer.ContactsViewModel
import contacts.provider.mapToContactDataList
import telnero.CategoryCallback
import app.registry.KoinHelper
import io.flutter.plugins.pathprovider.Messages
import java.io.File
import mapping.ValueMapper
import messenger.root2.DefaultMessengerComponent
import my.beeline.hub.data.repository.velviVia.DorteDorRepositoryImpl
import my.beeline.hub.data.repository.velviVia.telneRo.category.TelneRoCategoryRepositoryImpl
import my.beeline.selfservice.data.repository.changesim.ChangeSimAuthorizedRepositoryImpl
import my.beeline.selfservice.data.repository.mnp.MnpRepositoryImpl
import my.beeline.selfservice.ui.buynumber.esim.EsimViewModel
import my.beeline.selfservice.ui.buynumber.face.NumberPurchaseFacePhotoViewModel
import my.beeline.selfservice.ui.buynumber.priceplan.CatalogViewModel
import my.beeline.selfservice.ui.buynumber.processstatus.ProcessStatusViewModel
import my.beeline.selfservice.ui.buynumber.userdatainfo.UserDataBuyNumberViewModel
import my.beeline.selfservice.ui.mnp.deliveryinfo.MNPDeliveryInfoViewModel
import org.jivesoftware.smack.tcp.XMPPTCPConnection
import org.jivesoftware.smack.util.Supplier
import paths.DataDirectories
import payments.PaymentEventHandler
import app.imageloading.ActionHandler
import reactive.SubscriptionSource
import reactive.source.EmitterSource.MessageChannelCallback
import sharedpreferences.ObservableFunction
import sharedpreferences.SharedPreferencesPigeonOptions
import transform.ResponseMapper

// One adapter class shared by many callbacks; `kind` selects which one this instance is.
class ActionWrapper(
    val kind: Int,
    val payload: Any?
) : androidx.fragment.app.C_2,
    MessageChannel.Handler,
    SubscriptionSource,
    s0_2.c_2,
    B0_2.a_2,
    ActionHandler,
    io.sentry.util.e_2.a_2,
    Supplier<Any?>,
    ValueMapper {

    /**
     * A disconnected controller returns before anything is written, so no update is posted. The
     * bundle must be stored in F before c1 runs, because c1 reads controller.F. It also reads the
     * freshly computed controller.r, so d1 must come first.
     */
    override fun a(controller: s0_2) {
        if (!controller.isConnected) return
        // Both prior values are captured before they are overwritten, so the equality checks below
        // can detect a change.
        val currentForegroundPendingIntent = controller.r
        val currentSessionActivity = controller.s
        val sessionActivity = payload as Bundle
        controller.F = sessionActivity
        controller.r = s0_2.d1(controller.q, controller.p, controller.t, controller.w, sessionActivity)
        controller.s = s0_2.c1(controller.r, controller.p, controller.F, controller.t, controller.w)
        // The comparison uses equals, not identity. Both flags go to o0_2 in the order
        // sessionActivityChanged, then foregroundPendingIntentChanged, and swapping them would
        // mislabel each.
        val foregroundPendingIntentChanged = controller.r != currentForegroundPendingIntent
        val sessionActivityChanged = controller.s != currentSessionActivity
        controller.O0().O0(o0_2(controller, sessionActivity, sessionActivityChanged, foregroundPendingIntentChanged))
    }

    /**
     * Only kind 6 uses ChangeSimAuthorizedRepositoryImpl with a Resources2 payload. Every other
     * kind, for example 7, goes to MnpRepositoryImpl, so its payload must be a ResponseMapper.
     */
    override fun apply(p1: Any?): Any? {
        return when (kind) {
            6 -> ChangeSimAuthorizedRepositoryImpl.mapResult(payload as Resources2, p1)
            else -> MnpRepositoryImpl.mapResult(payload as ResponseMapper, p1)
        }
    }

    /**
     * No try surrounds the mapping, so an exception from mapToContactDataList propagates to the
     * caller instead of reaching the channel.
     */
    override fun provideContentResolver(channel: MessageChannelCallback) {
        val contentResolver = (payload as ContactsViewModel).contentResolver
        channel.success(contentResolver.mapToContactDataList())
    }

    /**
     * Both arguments are ignored: any call clears the whole store of the payload component.
     */
    override fun c(bundle: Bundle?, key: String?) {
        (payload as DefaultMessengerComponent).store.clear()
    }

    /**
     * Kind 1 reads a preference value; every other kind resolves a directory path. In both
     * branches the outcome, including a failure, is delivered through callback.success as a list.
     */
    override fun invokeWithResult(p1: Any?, callback: ResultCallback) {
        when (kind) {
            1 -> {
                val pigeonApiClassObservableFunction = payload as ObservableFunction
                // The arguments must be a list with the key at index 0 and the options at index 1.
                // These casts sit outside the try, so a short or mistyped list throws here and the
                // callback is never called.
                val argsArray = p1 as List<Any?>
                val key = argsArray[0] as String
                val options = argsArray[1] as SharedPreferencesPigeonOptions
                // On success the value is wrapped in a one-element list. A thrown error becomes
                // the list from KoinHelper.wrapError instead, so errors arrive as data, not
                // through a separate error call.
                val wrappedResult: List<Any?> = try {
                    listOf(pigeonApiClassObservableFunction.readValue(key, options))
                } catch (error: Throwable) {
                    KoinHelper.wrapError(error)
                }
                callback.success(wrappedResult)
            }
            else -> {
                val pathProvider = payload as io.flutter.plugins.pathprovider.a_2
                var wrappedResult: ArrayList<Any?> = ArrayList()
                try {
                    val context = pathProvider.a_5
                    // On Android, getDir creates the directory when it is missing. The elvis
                    // fallback builds a data-directory child named app_flutter if the call yields
                    // null.
                    val directory = context.getDir("flutter", Context.MODE_PRIVATE)
                    val output = directory ?: File(DataDirectories.getDataDirectory(context), "app_flutter")
                    // Inserting at index 0 of the empty list leaves the path as its only element.
                    wrappedResult.add(0, output.path)
                } catch (exception: Throwable) {
                    // The partial list is replaced entirely by the error list, which is still
                    // passed to success below.
                    wrappedResult = Messages.a(exception)
                }
                callback.success(wrappedResult)
            }
        }
    }

    /**
     * Ignores kind; the payload must be an XMPPTCPConnection.
     */
    override fun get(): Any? {
        return XMPPTCPConnection.k(payload as XMPPTCPConnection)
    }

    /**
     * Kinds 2 and 10 to 17 have dedicated forwards. Every other kind, for example 3 or 6, calls
     * the Resources2 payload directly. Kinds 12 to 17 all expect a Resources2 payload but route it
     * through different classes.
     */
    override fun accept(p1: Any?) {
        when (kind) {
            2 -> TelneRoCategoryRepositoryImpl.forwardResult(payload as CategoryCallback, p1)
            10 -> DorteDorRepositoryImpl.forwardResult(payload as PaymentCallback, p1)
            11 -> DorteDorRepositoryImpl.forwardEvent(payload as PaymentEventHandler, p1)
            12 -> EsimViewModel.forwardResult(payload as Resources2, p1)
            13 -> NumberPurchaseFacePhotoViewModel.forwardResult(payload as Resources2, p1)
            14 -> CatalogViewModel.forwardResult(payload as Resources2, p1)
            15 -> ProcessStatusViewModel.forwardResult(payload as Resources2, p1)
            16 -> UserDataBuyNumberViewModel.forwardResult(payload as Resources2, p1)
            17 -> MNPDeliveryInfoViewModel.forwardResult(payload as Resources2, p1)
            else -> (payload as Resources2).invoke(p1)
        }
    }

    @Throws(RemoteException::class)
    override fun h(target: IMediaSession, i: Int) {
        val metadata = (payload as s0_2).c
        target.n2(metadata, i)
    }

    /**
     * Ignores kind; any payload type other than io.sentry.cache.b_2 fails at the cast.
     */
    override fun j(): Any? {
        return (payload as io.sentry.cache.b_2).a.serializer
    }
}
