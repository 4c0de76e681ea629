/*
 * Adapts one captured target to a third set of callback interfaces, including a future resolver,
 * Smack connection hooks, a legacy media session task and a Sentry startup-crash check. transform
 * and accept branch on kind; the other overrides ignore kind and cast target to one fixed type. j
 * is the only method with its own logic: it reports whether a startup crash marker file existed
 * and deletes it.
 */
package app.transfer.ui

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.media3.session.MediaSessionLegacyStub
import androidx.media3.session.MediaSession
import io.sentry.SentryLevel
import io.sentry.android.core.SentryAndroidOptions
import java.io.File
import app.callbacks2.ResultLambda
import app.callbacks2.ValueCallback2
import my.beeline.hub.data.repository.velviVia.DorteDorRepositoryImpl
import my.beeline.hub.data.repository.velviVia.telneRo.tickets.TelneRoTicketsRepositoryImpl
import my.beeline.hub.data.repository.core.account.AccountRepositoryImpl
import my.beeline.hub.data.repository.core.offer.OfferRepositoryImpl
import my.beeline.selfservice.data.repository.numbers.NumbersRepoErrorCallbackB
import my.beeline.selfservice.data.repository.numbers.NumbersRepositoryImpl
import my.beeline.selfservice.ui.buynumber.valvono.NumberPurchaseValvoNoViewModel
import my.beeline.selfservice.ui.buynumber.numbers.NumbersViewModel
import my.beeline.selfservice.ui.buynumber.onlinesim.NumberPurchaseOrderInfoViewModel
import my.beeline.selfservice.ui.buynumber.priceplan.ready.VelveRiaV2ViewModel
import my.beeline.selfservice.ui.buynumber.userdatainfo.UserDataBuyNumberViewModel
import my.beeline.selfservice.ui.buynumber.userdataregister.UserDataRegisterViewModel
import my.beeline.selfservice.ui.mnp.mnploader.MNPLoaderViewModel
import operators.ObservableFunction
import operators.ValueMapper
import org.jivesoftware.smack.AbstractXMPPConnection
import org.jivesoftware.smack.NonzaCallback
import org.jivesoftware.smack.packet.Nonza
import org.jivesoftware.smack.sasl.packet.SaslNonza
import org.jivesoftware.smack.tcp.XMPPTCPConnection
import org.jivesoftware.smack.util.EqualsUtil
import org.jivesoftware.smack.util.Supplier
import org.jivesoftware.smackx.jingle.JingleSession
import preview.TextureSurface
import responses.Handle2
import callbacks5.RepositoryRouter
import schedulers.IoScheduler
import verification.resolve.ResultSource

class TaskDispatcher(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : ObservableFunction, ValueMapper, CallbackToFutureAdapter.Resolver<Any?>, MediaSessionLegacyStub.SessionTask, io.sentry.util.e_2.a_2,
    NonzaCallback.NonzaListener<Nonza>, Supplier<Any?, Exception>, EqualsUtil.EqualsComperator<Any?> {
    override fun transform(p0: Any?): Any? {
        // Kinds 10 and 11 both map with a NumbersRepoErrorCallbackB through different helpers; any
        // unlisted kind treats the target as a ValueCallback2 whose result must be a ResultSource.
        when (kind) {
            0 -> {
                val s = p0 as String
                val issuer = target as IssuerLambda
                // Mirrors the payment search in CallbackDispatcher but with an IssuerLambda target
                // and providerId turned into a string; the flag and query are set before the
                // request is built.
                issuer.isSearching.set(true)
                issuer.lastQuery = s
                val api = issuer.api
                val providerId = issuer.providerId.toString()
                val usr = issuer.preferences
                val phon = usr.getPhoneNumber()
                val ln = usr.getAppLanguage()
                return api.search(providerId, s, phon, issuer.paymentType, ln).runOn(IoScheduler.scheduler)
            }
            10 -> return NumbersRepositoryImpl.mapPageWithErrorCallback(target as NumbersRepoErrorCallbackB, p0)
            11 -> return NumbersRepositoryImpl.mapItemWithErrorCallback(target as NumbersRepoErrorCallbackB, p0)
            19 -> return MNPLoaderViewModel.mapWithResultLambda(target as ResultLambda, p0)
            else -> return (target as ValueCallback2).invoke(p0) as ResultSource
        }
    }

    // kind selects which captured target handles the value.
    override fun accept(p0: Any?) {
        // Kind 1 invokes a ResultLambda and kind 18 a plain Kotlin function directly; any unlisted
        // kind, e.g. 2 or 4, falls back to a ValueCallback2.
        when (kind) {
            1 -> {
                (target as ResultLambda).invoke(p0)
            }
            3 -> {
                TelneRoTicketsRepositoryImpl.relayToHandle(target as Handle2, p0)
            }
            5 -> {
                OfferRepositoryImpl.forwardToRouter(target as RepositoryRouter, p0)
            }
            7 -> {
                // Kinds 7 and 8 pass the same Handle2 target to two different
                // DorteDorRepositoryImpl helpers.
                DorteDorRepositoryImpl.relayToHandle(target as Handle2, p0)
            }
            8 -> {
                DorteDorRepositoryImpl.deliverToHandle(target as Handle2, p0)
            }
            9 -> {
                AccountRepositoryImpl.relayToHandle(target as Handle2, p0)
            }
            12 -> {
                NumberPurchaseValvoNoViewModel.consumeWithResultLambda(target as ResultLambda, p0)
            }
            13 -> {
                NumbersViewModel.consumeWithValueCallback(target as ValueCallback2, p0)
            }
            14-> {
                NumberPurchaseOrderInfoViewModel.consumeWithResultLambda(target as ResultLambda, p0)
            }
            15 -> {
                VelveRiaV2ViewModel.consumeWithResultLambda(target as ResultLambda, p0)
            }
            16 -> {
                UserDataBuyNumberViewModel.consumeWithResultLambda(target as ResultLambda, p0)
            }
            17-> {
                UserDataRegisterViewModel.consumeWithResultLambda(target as ResultLambda, p0)
            }
            18 -> {
                (target as (Any?) -> Any?).invoke(p0)
            }
            else -> {
                (target as ValueCallback2).invoke(p0)
            }
        }
    }

    /**
     * Publishes the completer through frameCompleter so its holder can complete the future; the
     * returned string becomes the future's debug label.
     */
    override fun attachCompleter(p0: CallbackToFutureAdapter.Completer<Any?>): Any {

        val update = (target as TextureSurface).frameCompleter
        update.set(p0)
        return "textureViewImpl_waitForNextFrame"
    }

    /**
     * p1 must be a JingleSession; any other type throws ClassCastException.
     */
    override fun compare(p0: EqualsUtil.Builder, p1: Any?) {
        JingleSession.a(target as JingleSession,p0, p1 as JingleSession)
    }

    /**
     * Only SASL challenges are handled; any other Nonza, or null, fails the cast.
     */
    override fun accept(p0: Nonza?) {
        AbstractXMPPConnection.i(target as AbstractXMPPConnection,p0 as SaslNonza.Challenge)
    }

    override fun get(): Any? {
        val stream = XMPPTCPConnection.n(target as XMPPTCPConnection)
        return stream
    }

    /**
     * Ignores the controller info and acts only on the captured legacy stub.
     */
    override fun run(p0: MediaSession.ControllerInfo) {
        (target as MediaSessionLegacyStub).g.t.U()
    }

    /**
     * Returns true only when the marker file existed; a null outbox path, an absent file or an
     * exception returns false. A marker that cannot be deleted still returns true, with an error
     * logged, so a later call may report it again.
     */
    override fun j(): Any {
        // The value is read but not used.
        val envelopeCacheValue = io.sentry.android.core.cache.a_2.j
        val options = target as SentryAndroidOptions
        val cacheDirPath = options.outboxPath

        if (cacheDirPath == null) {
            options.logger.log(
                SentryLevel.DEBUG,
                "Outbox path is null, the startup crash marker file does not exist"
            )
            return false
        }

        // The marker is a file named startup_crash directly inside the outbox directory.
        val markerFile = File(cacheDirPath, "startup_crash")
        try {

            // Read once and used both to guard deletion and as the result, so the return reflects
            // the state before deletion.
            val isMarkerNeverDeleted = markerFile.exists()

            // Short-circuiting attempts delete only when the file exists.
            if (isMarkerNeverDeleted && !markerFile.delete()) {
                options
                    .logger
                    .log(SentryLevel.ERROR, "Failed to delete the startup crash marker file. %s.", markerFile.absolutePath)
            }

            return isMarkerNeverDeleted
        } catch (e: Throwable) {
            // Failures from exists or delete, such as a SecurityException, are logged and fall
            // through to return false.
            options.logger.log(SentryLevel.ERROR, "Error reading/deleting the startup crash marker file on the disk", e)
        }

        return false;
    }
}
