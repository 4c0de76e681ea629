package app.dispatch

import android.os.RemoteException
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.media3.common.PlaybackException
import androidx.media3.session.MediaSession
import androidx.media3.common.Player
import androidx.media3.common.AudioAttributes
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.container.ReorderingBufferQueue
import androidx.media3.extractor.CeaUtil
import androidx.media3.extractor.TrackOutput
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor
import my.beeline.hub.ui.beeline_pay_services.categories.simply.balance.BalanceViewModel
import app.ui.listener.RestorePasswordCallback
import app.di.modules.SwitchedCallback
import com.google.android.gms.tasks.Task
import app.di.modules.SwitchedHandler
import io.sentry.ScopeCallback
import io.sentry.IScope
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
import androidx.media3.common.util.ListenerSet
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
    ListenerSet.Event<Player.Listener>, ScopeCallback, ReorderingBufferQueue.OutputConsumer, Action {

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

    override fun consume(time: Long, data: ParsableByteArray) {
        // Samples are written to the reader's outputs at the given time; media3's UserDataReader
        // is package-private, so its outputs are read by reflection.
        CeaUtil.consume(time, data, Class.forName("androidx.media3.extractor.ts.UserDataReader").getDeclaredField("outputs")
            .apply { isAccessible = true }.get(target) as Array<TrackOutput>)
    }

    /**
     * Only prepares the session's player; the info argument is not used.
     */
    fun run(info: MediaSession.ControllerInfo) {
        // media3's MediaSessionLegacyStub, MediaSessionImpl and PlayerWrapper are package-private: reached by reflection.
        val impl = target!!.javaClass.getDeclaredField("sessionImpl").apply { isAccessible = true }.get(target)!!
        val player = Class.forName("androidx.media3.session.MediaSessionImpl").getDeclaredMethod("getPlayerWrapper")
            .apply { isAccessible = true }.invoke(impl)!!
        player.javaClass.getDeclaredMethod("prepare").apply { isAccessible = true }.invoke(player)
    }

    @Throws(RemoteException::class)
    fun run(binder: androidx.media3.session.IMediaSession, index: Int) {
        // Same as in SwitchCallbackA except that pause is called here instead of play.
        val stub = Class.forName("androidx.media3.session.MediaControllerImplBase").getDeclaredField("controllerStub")
            .apply { isAccessible = true }.get(target) as androidx.media3.session.IMediaController
        binder.pause(stub, index)
    }

    /**
     * Passes false to FutureUtils.propagate, which matches the returned label: cancelling the
     * outer future should not cancel the wrapped one.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val executor = CameraXExecutors.directExecutor()
        val future = target as ListenableFuture<Any?>
        // The immediate executor runs propagation on the thread that completes the source future;
        // camera-core's propagateTransform(false, ...) and identity function are private: reached by reflection.
        val futures = Class.forName("androidx.camera.core.impl.utils.futures.Futures")
        futures.getDeclaredMethod("propagateTransform", Boolean::class.java, ListenableFuture::class.java,
            androidx.arch.core.util.Function::class.java, CallbackToFutureAdapter.Completer::class.java, Executor::class.java)
            .apply { isAccessible = true }.invoke(null, false, future,
                futures.getDeclaredField("IDENTITY_FUNCTION").apply { isAccessible = true }.get(null), completer, executor)
        return "nonCancellationPropagating[$future]"
    }

    /**
     * Kind 4 delivers an error; every other kind delivers the audio attributes of the MediaControllerImplLegacy.ControllerInfo target.
     */
    override fun invoke(listener: Player.Listener) {
        when (kind) {
            4 -> listener.onPlayerError(target as PlaybackException)
            // media3's ControllerInfo and PlayerInfo are package-private: their fields are read by reflection.
            else -> listener.onAudioAttributesChanged(target!!.javaClass.getDeclaredField("playerInfo").apply { isAccessible = true }
                .get(target)!!.let { it.javaClass.getDeclaredField("audioAttributes").apply { isAccessible = true }.get(it) as AudioAttributes })
        }
    }

    override fun run(scope: IScope) {
        // The target must be a String; it becomes the scope's screen.
        scope.setScreen(target as String)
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
