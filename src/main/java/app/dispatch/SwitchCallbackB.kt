package app.dispatch

import android.os.RemoteException
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.media3.common.PlaybackException
import androidx.media3.session.MediaSessionLegacyStub
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaControllerImplBase
import androidx.media3.session.MediaControllerImplLegacy
import my.beeline.hub.ui.beeline_pay_services.categories.simply.balance.BalanceViewModel
import app.ui.listener.RestorePasswordCallback
import app.di.modules.SwitchedCallback
import captions.SeiParser
import com.google.android.gms.tasks.Task
import concurrent.PendingFuture
import executors.ExecutorProvider
import futures.FutureUtils
import app.di.modules.SwitchedHandler
import io.sentry.ScopeCallback
import io.sentry.IScope
import mediaparsing.TimedSampleQueue
import mediareaders.UserDataReader
import my.beeline.hub.data.repository.velviVia.DorteDorRepositoryImpl
import my.beeline.hub.data.repository.core.account.AccountRepositoryImpl
import my.beeline.selfservice.data.repository.changesim.ChangeSimRepositoryImpl
import my.beeline.selfservice.data.repository.numbers.NumbersRepositoryImpl
import my.beeline.selfservice.ui.buynumber.face.FreeNPBiometryViewModel
import my.beeline.selfservice.ui.buynumber.numbers.NumbersViewModel
import my.beeline.selfservice.ui.buynumber.onlinesim.NumberPurchaseOrderInfoViewModel
import my.beeline.selfservice.ui.buynumber.ordercontent.OrderContentV2ViewModel
import my.beeline.selfservice.ui.buynumber.paymentwebpage.PaymentSmartSimViewModel
import my.beeline.selfservice.ui.buynumber.purchaseloader.NumberPurchaseLoaderViewModel
import my.beeline.selfservice.ui.buynumber.usercontact.UserContactViewModel
import my.beeline.selfservice.ui.changesim.authorized.esim.CSEsimViewModel
import my.beeline.selfservice.ui.changesim.authorized.loader.CSALoaderViewModel
import my.beeline.selfservice.ui.mnp.onlinesim.MNPOrderInfoViewModel
import my.beeline.selfservice.ui.mnp.userdatainfo.UserDataMNPViewModel
import numbercallbacks.NumberCallback
import paycallbacks.PaymentResultCallback
import paymentcallbacks.SmartSimPaymentCallback
import paymentweb.PaymentPageController
import playback.PlaybackController
import androidx.media3.common.util.ListenerSet
import playercommon.ParsableData
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import schedulers.SchedulerPool
import com.google.android.gms.tasks.OnCompleteListener
import taskwaiters.TaskWaiter
import textutils.SearchText

// Routes each callback to the wrapped target; kind selects which call is made.
class SwitchCallbackB(@JvmField val kind: Int, @JvmField val target: Any?) :
    Consumer<Any?>, CallbackToFutureAdapter.Resolver<Any?>, Function<Any?, Any?>, OnCompleteListener<Any?>,
    ListenerSet.Event<PlaybackController.Listener>, MediaControllerImplBase.RemoteSessionTask, MediaSessionLegacyStub.SessionTask, ScopeCallback, TimedSampleQueue.Consumer, Action {

    /**
     * Any kind not listed, such as 27, falls through to UserDataMNPViewModel, which needs a
     * SwitchedHandler target.
     */
    override fun accept(o: Any?) {
        when (kind) {
            0 -> (target as SwitchedHandler).invoke(o)
            8 -> (target as RestorePasswordCallback).invoke(o)
            9 -> (target as PaymentResultCallback).invoke(o)
            13 -> DorteDorRepositoryImpl.invokePaymentResultCallback(target as PaymentResultCallback, o)
            14 -> DorteDorRepositoryImpl.invokeSwitchedCallback(target as SwitchedCallback, o)
            15 -> AccountRepositoryImpl.invokePaymentResultCallback(target as PaymentResultCallback, o)
            17 -> FreeNPBiometryViewModel.invokeSwitchedCallback(target as SwitchedCallback, o)
            19 -> NumberPurchaseOrderInfoViewModel.invokeSwitchedHandler(target as SwitchedHandler, o)
            20 -> OrderContentV2ViewModel.invokeOrderContentCallback(target as OrderContentCallback, o)
            21 -> PaymentSmartSimViewModel.invokeSmartSimPaymentCallback(target as SmartSimPaymentCallback, o)
            23 -> UserContactViewModel.invokeSwitchedHandler(target as SwitchedHandler, o)
            24 -> CSEsimViewModel.invokeSwitchedHandler(target as SwitchedHandler, o)
            25 -> CSALoaderViewModel.invokeSwitchedHandler(target as SwitchedHandler, o)
            26 -> MNPOrderInfoViewModel.invokeSwitchedHandler(target as SwitchedHandler, o)
            else -> UserDataMNPViewModel.invokeSwitchedHandler(target as SwitchedHandler, o)
        }
    }

    override fun apply(o: Any): Any? {
        when (kind) {
            // Kind 2 turns a search query into a request: it marks the view model as loading and
            // remembers the query before the request is built.
            2 -> {
                val query = o as String
                val viewModel = target as BalanceViewModel
                viewModel.isLoading.set(true)
                // lastQuery holds the raw text, while the request receives the form produced by
                // SearchText.toSearchTerm.
                viewModel.lastQuery = query
                val api = viewModel.api
                val preferences = viewModel.preferences
                // The credentials are read from preferences on each call, so a changed token or
                // language applies to the next query.
                return api.search(
                    preferences.getAuthToken(),
                    preferences.getPhoneNumber(),
                    preferences.getAppLanguage(),
                    viewModel.searchScope,
                    SearchText.toSearchTerm(query)
                ).runOn(SchedulerPool.io)
            }
            // Each numbered kind routes to its own helper; every unlisted kind calls the target as
            // a SwitchedCallback.
            10 -> return ChangeSimRepositoryImpl.applySwitchedHandler(target as SwitchedHandler, o)
            16 -> return NumbersRepositoryImpl.applyNumberCallback(target as NumberCallback, o)
            18 -> return NumbersViewModel.applySwitchedHandler(target as SwitchedHandler, o)
            22 -> return NumberPurchaseLoaderViewModel.applySwitchedHandler(target as SwitchedHandler, o)
            else -> return (target as SwitchedCallback).invoke(o)
        }
    }

    override fun consume(time: Long, data: ParsableData) {
        // Samples are written to the reader's outputs at the given time.
        SeiParser.consume(time, data, (target as UserDataReader).outputs)
    }

    /**
     * Only calls H on the session's t; the info argument is not used.
     */
    override fun run(info: MediaSession.ControllerInfo) {
        (target as MediaSessionLegacyStub).g.t.H()
    }

    @Throws(RemoteException::class)
    override fun run(binder: androidx.media3.session.IMediaSession, index: Int) {
        // Same as in SwitchCallbackA except that A2 is called here instead of k0.
        binder.A2((target as MediaControllerImplBase).c, index)
    }

    /**
     * Passes false to FutureUtils.propagate, which matches the returned label: cancelling the
     * outer future should not cancel the wrapped one.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val executor = ExecutorProvider.immediate()
        val future = target as PendingFuture<Any?>
        // The immediate executor runs propagation on the thread that completes the source future.
        FutureUtils.propagate(false, future, completer, executor)
        return "nonCancellationPropagating[$future]"
    }

    /**
     * Kind 4 delivers an error; every other kind delivers field o of the MediaControllerImplLegacy.ControllerInfo target.
     */
    override fun invoke(listener: PlaybackController.Listener) {
        when (kind) {
            4 -> listener.onPlaybackError(target as PlaybackException)
            else -> listener.onInfoUpdated((target as MediaControllerImplLegacy.ControllerInfo).a.o)
        }
    }

    override fun run(scope: IScope) {
        // The target must be a String; it is passed to the scope's C method.
        scope.C(target as String)
    }

    /**
     * The task's own result is ignored; the waiter is completed with null when the task finishes,
     * whether it succeeded or failed.
     */
    override fun onComplete(task: Task<Any?>) {
        (target as TaskWaiter.Pending).result.complete(null)
    }

    /**
     * Resets the page view's hash to null with a 0 second argument.
     */
    override fun run() {
        (target as PaymentPageController).pageView.setHash(null, 0)
    }
}
