/*
 * MultiCallback implements many single-method callback interfaces, and the pair of kind and an
 * untyped target decides what each entry point does. accept and apply switch on kind to route a
 * result to a repository or view-model handler, and their default branches cast target to a lambda
 * type. Every other entry point ignores kind and casts target to its own type. The controller run
 * updates only the v side of the command state and posts change notifications. Other paths persist
 * a double preference for a message channel, register a surface-termination completer, flag an
 * AtomicBoolean and build a BackgroundController from a container.
 */
package app.handlers

import android.content.Context
import android.os.Looper
import android.os.RemoteException

import androidx.camera.core.impl.DeferrableSurface
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.media3.session.MediaControllerStub
import androidx.media3.session.MediaSessionLegacyStub
import androidx.media3.session.PlayerWrapper
import androidx.media3.session.MediaSession
import androidx.media3.session.IMediaSession
import androidx.media3.session.MediaControllerImplBase

import io.flutter.plugins.sharedpreferences.Messages
import io.sentry.K0_2
import io.sentry.K1_2
import io.sentry.M_2
import io.sentry.Z_2
import io.sentry.a0_2

import java.io.IOException
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

import app.agents.AgentPublisher
import app.api.SearchApi
import app.bridge.ResultInvoker
import app.bridge.TaskDispatcher
import app.callbacks.DispatchingFunction
import app.callbacks2.MultiActionLambda
import app.channels.MessageChannel
import app.channels.ReplyCallback
import app.checks.StateAssert
import app.components.InstanceContainer
import app.components.InstanceFactory
import app.components.QualifiedKey
import app.controllers.BackgroundController
import app.controllers.ControllerInfo
import app.core.CoreApp
import app.di5.ModuleConfigurator
import io.reactivex.functions.Consumer
import app.functions.ValueMapper
import app.functions.ValuePredicate
import app.guard.LockGuard
import app.mediautil.MediaCallback
import app.notify.SessionNotifier
import app.player.PlaybackSettings
import app.player.PlayerState
import app.prefs.PreferencesHolder
import app.repository.callbacks.ResourceResultHandler
import app.schedulers.IoScheduler
import app.tasks.TaskListenerHolder
import app.valuepicker.ui.ServicePaymentViewModel
import app.work.PendingWork
import my.beeline.hub.data.repository.velviVia.DorteDorRepositoryImpl
import my.beeline.hub.data.repository.core.auth.AuthRepositoryImpl
import my.beeline.hub.data.repository.core.auth.LambdaDispatcher
import my.beeline.hub.data.repository.core.offer.OfferRepositoryImpl
import my.beeline.selfservice.data.repository.changesim.ChangeSimRepositoryImpl
import my.beeline.selfservice.data.repository.mnp.MnpRepositoryImpl
import my.beeline.selfservice.data.repository.numbers.NumbersRepositoryImpl
import my.beeline.selfservice.ui.buynumber.esim.EsimPaymentCallback
import my.beeline.selfservice.ui.buynumber.esim.EsimViewModel
import my.beeline.selfservice.ui.buynumber.face.FreeNPBiometryViewModel
import my.beeline.selfservice.ui.buynumber.numbers.NumbersViewModel
import my.beeline.selfservice.ui.buynumber.onlinesim.NumberPurchaseOrderInfoViewModel
import my.beeline.selfservice.ui.buynumber.ordercontent.OrderContentV2ViewModel
import my.beeline.selfservice.ui.changesim.authorized.loader.CSALoaderViewModel
import my.beeline.selfservice.ui.mnp.valvono.MNPValvoNoViewModel
import my.beeline.selfservice.ui.mnp.onlinesim.MNPOrderInfoViewModel

// kind selects which wrapped callback the shared entry points run for target.
class MultiCallback(val kind: Int, val target: Any?) :
    LockGuard.CriticalTask, Consumer<Any?>, InstanceFactory,
    MessageChannel.Handler, CallbackToFutureAdapter.Resolver<Void>, MediaControllerImplBase.RemoteSessionTask,
    MediaControllerStub.ControllerTask<MediaControllerImplBase>, MediaSessionLegacyStub.SessionTask, MediaCallback, ValueMapper, Z_2.b_2,
    K0_2, ValuePredicate {

    // Applies new session commands and notifies listeners about derived changes.
    override fun run(session: MediaControllerImplBase) {
        // On a disconnected controller the new commands are dropped, not kept.
        if (session.isConnected) {
            val currentCommands = session.v
            val commands = target as PlayerState.Commands?
            if (currentCommands != commands) {
                session.v = commands
                val previous = session.w
                // Argument order matches the other update path: the u-side value first and the
                // v-side value second, so both paths derive w the same way.
                val intersected = MediaControllerImplBase.f(session.u, commands)
                session.w = intersected
                val unchanged = intersected.equals(previous)
                val primaryChanged: Boolean
                val secondaryChanged: Boolean
                // t is never written on this path; r and s are rebuilt from the current t only
                // when w changed.
                if (!unchanged) {
                    val previousPrimary = session.r
                    val previousSecondary = session.s
                    session.r = MediaControllerImplBase.d1(session.q, session.p, session.t, session.w, session.F)
                    session.s = MediaControllerImplBase.c1(session.r, session.p, session.F, session.t, session.w)
                    primaryChanged = !session.r.equals(previousPrimary)
                    secondaryChanged = !session.s.equals(previousSecondary)
                    // The code-13 event is posted inside this branch, so it fires exactly when w
                    // differs from its previous value.
                    session.h.e(13, TaskDispatcher(7, session))
                } else {
                    primaryChanged = false
                    secondaryChanged = false
                }
                if (secondaryChanged) {
                    val controller = session.O0()
                    StateAssert.checkState(Looper.myLooper() == controller.e.looper)
                }
                if (primaryChanged) {
                    session.O0().O0(SessionNotifier(session))
                }
            }
        }
    }

    override fun accept(result: Any?) {
        // Any kind without its own branch reaches the default, which requires target to be a
        // MultiActionLambda.
        when (kind) {
            // In kind 8 the result is the PlayerWrapper and target is the settings, the reverse of
            // the other branches, where target is the handler.
            8 -> (result as PlayerWrapper).k(target as PlaybackSettings?)
            9 -> OfferRepositoryImpl.onOfferResult(
                target as ResourceResultHandler?, result
            )

            10 -> (target as ResourceResultHandler).invoke(result)
            16 -> DorteDorRepositoryImpl.onPayResult(
                target as ResourceResultHandler?, result
            )

            17 -> DorteDorRepositoryImpl.onPayTaskResult(
                target as TaskListenerHolder?,
                result
            )

            18 -> AuthRepositoryImpl.onAuthResult(target as LambdaDispatcher?, result)
            20 -> EsimViewModel.onEsimResult(target as EsimPaymentCallback?, result)
            21 -> FreeNPBiometryViewModel.onBiometryResult(
                target as ResultInvoker?, result
            )

            22 -> NumbersViewModel.onNumbersResult(
                target as ResultInvoker?,
                result
            )

            23 -> NumberPurchaseOrderInfoViewModel.onOrderInfoResult(
                target as LambdaDispatcher?,
                result
            )

            24 -> OrderContentV2ViewModel.onContentResult(
                target as EsimPaymentCallback?,
                result
            )

            26 -> MNPValvoNoViewModel.onValvoNoResult(target as ResultInvoker?, result)
            27 -> MNPOrderInfoViewModel.onOrderInfoResult(
                target as ResultInvoker?,
                result
            )

            else -> (target as MultiActionLambda).invoke(result)
        }
    }

    override fun apply(`object`: Any?): Any? {
        return when (kind) {
            1 -> {
                val sessionTokenRequest = `object` as String
                val paymentViewModel: ServicePaymentViewModel = target as ServicePaymentViewModel
                // isSearching is set before the request is built, and nothing in this branch
                // resets it.
                paymentViewModel.isSearching.set(true)
                paymentViewModel.lastQuery = sessionTokenRequest
                val api: SearchApi = paymentViewModel.api
                val searchId = paymentViewModel.searchId.toString()
                val preferences = paymentViewModel.preferences
                val phoneNumber = preferences.phoneNumber
                val appLanguage = preferences.appLanguage
                // The returned value is whatever runOn yields for the search bound to
                // IoScheduler.scheduler, not the search result itself.
                api.search(
                    searchId,
                    sessionTokenRequest,
                    phoneNumber,
                    paymentViewModel.searchType,
                    appLanguage
                ).runOn(IoScheduler.scheduler)
            }
            11 -> ChangeSimRepositoryImpl.mapChangeSimResult(
                target as ResultInvoker?,
                `object`
            )
            14 -> MnpRepositoryImpl.mapMnpResult(
                target as DispatchingFunction?, `object`
            )
            19 -> NumbersRepositoryImpl.mapNumbersResult(
                target as ModuleConfigurator?, `object`
            )
            else -> (target as LambdaDispatcher).invoke(`object`)
        }
    }

    @Throws(IOException::class)
    override fun c(): Any? {
        // An IOException from n() passes straight to the caller.
        return (target as a0_2).a.n()
    }

    // Doubles are stored as strings behind a fixed prefix.
    override fun onMessage(message: Any?, reply: ReplyCallback) {
        val preferencesHolder = target as PreferencesHolder
        // wrapped ends up either as a single-element list holding commit's result or as the list
        // that Messages.a builds from the error.
        var wrapped: ArrayList<Any?> = ArrayList()
        val args = message as ArrayList<*>
        // These reads sit outside the try, so a list shorter than two elements or a wrong element
        // type throws to the caller and no reply is sent.
        val key: String? = args[0] as String?
        val value: Double? = args[1] as Double?
        try {
            // A null value throws at !! inside the try and is answered as an error; for key "k"
            // and value 2.5 the stored string is the prefix followed by "2.5".
            val encoded = value!!.toString()
            wrapped.add(
                0,
                preferencesHolder.preferences.edit()
                    .putString(key, "VGhpcyBpcyB0aGUgcHJlZml4IGZvciBEb3VibGUu" + encoded).commit()
            )
        } catch (exception: Throwable) {
            wrapped = Messages.a(exception)
        }
        // Every path that gets past the argument reads sends exactly one reply.
        reply.reply(wrapped)
    }

    /**
     * The controller info is not used; the call always goes to the same object behind the wrapped
     * stub.
     */
    override fun run(carriageDirection: MediaSession.ControllerInfo) {
        (target as MediaSessionLegacyStub).g.t.i()
    }

    override fun execute(): Any? {
        return (target as PendingWork).perform()
    }

    @Throws(RemoteException::class)
    override fun run(session: IMediaSession, serialNumber: Int) {
        // The controller's c is sent together with the caller's serial number; a RemoteException
        // from r2 propagates.
        session.r2((target as MediaControllerImplBase).c, serialNumber)
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Void>): Any {
        val deferrableSurface = target as DeferrableSurface
        // The completer is stored while holding the surface's a lock, so code that reads d under
        // the same lock sees it; the returned string only labels the future.
        synchronized(deferrableSurface.a) { deferrableSurface.d = completer }
        return "DeferrableSurface-termination(" + target + ")"
    }

    override fun j(session: M_2) {
        val propagationContext: K1_2? = session.y()
        if (propagationContext != null) {
            // Cloning a non-null Date never yields null, so the flag is set exactly when y() and
            // its a are both non-null; a context with a null a leaves the flag unchanged.
            val startedAt = propagationContext.a
            if ((startedAt?.clone() as Date?) != null) {
                (target as AtomicBoolean).set(true)
            }
        }
    }

    override fun create(s: InstanceContainer): Any? {
        // Each argument is resolved from the container on every call, and the executor is found by
        // the QualifiedKey in target; a non-Executor result fails the cast.
        return BackgroundController(
            s.instance(Context::class.java),
            s.instance(CoreApp::class.java).storageKey(),
            s.provider(ControllerInfo::class.java),
            s.allOf(AgentPublisher::class.java),
            s.qualified(target as QualifiedKey) as Executor
        )
    }

    override fun test(t: Any?): Boolean {
        // The decision is left entirely to filterLoaderResult, with target passed through as its
        // first argument.
        return CSALoaderViewModel.filterLoaderResult(
            target as ResultInvoker?,
            t
        )
    }
}
