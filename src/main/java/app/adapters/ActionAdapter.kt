/*
 * Adapts one object to many single-method callback interfaces: `kind` picks the branch inside
 * `accept` and `transform`, and `target` is cast to whatever type the called method needs. The
 * other overrides ignore `kind` and go straight through `target`. Each method casts with `as`, so
 * calling one whose expected type `target` does not have throws ClassCastException. Branches
 * mostly hand `target` and the incoming value to a static handler on a repository or view model
 * and return its result.
 */
package app.adapters

import app.async.AsyncBlock
import app.bridge.ExecutorProvider
import app.bridge.ResultMapper
import app.bridge.SimResultMapper
import app.callbacks6.CallbackDispatcher
import app.concurrent.PendingResult
import app.display.ScreenMetrics
import app.media.ListenerEvents
import app.media.PlaybackUtils
import app.messaging.MessageChannel
import app.messaging.Reply
import app.repository.callbacks.OrderResultHandler
import app.payments.PaymentCallback
import app.player.PlayerListeners
import io.reactivex.functions.Consumer
import app.reactive.ValuePredicate
import app.reactive.ValueTransformer
import app.ui.listener.IsWithinLimit
import app.units.PxConverter
import app.wallet.DorteDorResultListener
import my.beeline.hub.data.repository.velviVia.DorteDorRepositoryImpl
import my.beeline.hub.data.repository.velviVia.DorteDorResponseHandler
import my.beeline.hub.data.repository.core.auth.AuthRepositoryImpl
import my.beeline.hub.data.repository.core.auth.AuthResultHandler
import my.beeline.hub.data.repository.core.order.OrderRepositoryImpl
import my.beeline.selfservice.data.PaymentResultMapper
import my.beeline.selfservice.data.repository.changesim.ChangeSimAuthorizedRepositoryImpl
import my.beeline.selfservice.data.repository.identification.IdentificationRepositoryImpl
import my.beeline.selfservice.data.repository.mnp.MnpRepositoryImpl
import my.beeline.selfservice.data.repository.numbers.NumbersRepositoryImpl
import my.beeline.selfservice.ui.buynumber.esim.EsimViewModel
import my.beeline.selfservice.ui.buynumber.face.FreeNPBiometryViewModel
import my.beeline.selfservice.ui.buynumber.ordercontent.OrderContentV2ViewModel
import my.beeline.selfservice.ui.buynumber.paymentwebpage.PaymentViewModel
import my.beeline.selfservice.ui.buynumber.priceplan.constructor.PricePlanConstructorViewModel
import my.beeline.selfservice.ui.buynumber.purchaseloader.NumberPurchaseLoaderViewModel
import my.beeline.selfservice.ui.changesim.authorized.valvono.CSValvoNoViewModel
import my.beeline.selfservice.ui.changesim.authorized.esim.CSEsimViewModel
import my.beeline.selfservice.ui.face.SelfServiceIdentificationBiometryViewModel
import my.beeline.selfservice.ui.mnp.mnploader.MNPLoaderViewModel
import android.content.Intent
import androidx.camera.view.PreviewView
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.media3.session.PlayerInfo
import androidx.media3.session.MediaSessionLegacyStub
import androidx.media3.session.MediaSession
import io.flutter.plugins.urllauncher.Messages
import io.sentry.A1_2
import io.sentry.K0_2
import io.sentry.M_2
import io.sentry.android.core.K_2
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.atomic.AtomicLong

class ActionAdapter(val kind: Int, val target: Any?) : CallbackToFutureAdapter.Resolver<Any?>,
  AsyncTransform, PxConverter, MessageChannel.Handler, ListenerEvents.Event, MediaSessionLegacyStub.SessionTask,
  Consumer<Any?>, ValueTransformer, ValuePredicate, K0_2, A1_2.e_2 {

  /**
   * Scales by the screen density, e.g. density 2.0 and 16 dp give 32 px.
   */
  override fun toPx(dp: Float): Float = (target as ScreenMetrics).densityInfo.density * dp

  /**
   * Kinds 8, 9, 11, 15–18, 20–22 and 24–27 each have their own handler; any other kind falls
   * through to the final branch.
   */
  override fun accept(p1: Any?) {
    when (kind) {
      8 -> {
        OrderRepositoryImpl.handleOrderResult(target as OrderResultHandler, p1)
      }
      9 -> {
        (target as CallbackDispatcher).invoke(p1)
      }
      11 -> {
        IdentificationRepositoryImpl.handleIdentificationResult(target as CallbackDispatcher, p1)
      }
      15 -> {
        DorteDorRepositoryImpl.forwardToPaymentCallback(target as PaymentCallback, p1)
      }
      16 -> {
        DorteDorRepositoryImpl.forwardToResultListener(target as DorteDorResultListener, p1)
      }
      17 -> {
        DorteDorRepositoryImpl.forwardToResponseHandler(target as DorteDorResponseHandler, p1)
      }
      18 -> {
        AuthRepositoryImpl.handleAuthResult(target as AuthResultHandler, p1)
      }
      20 -> {
        EsimViewModel.onEsimResult(target as CallbackDispatcher, p1)
      }
      21 -> {
        FreeNPBiometryViewModel.onBiometryResult(target as CallbackDispatcher, p1)
      }
      22 -> {
        OrderContentV2ViewModel.onOrderContentResult(target as CallbackDispatcher, p1)
      }
      24 -> {
        PricePlanConstructorViewModel.onPricePlanResult(target as CallbackDispatcher, p1)
      }
      25 -> {
        NumberPurchaseLoaderViewModel.onPurchaseResult(target as ResultMapper, p1)
      }
      26 -> {
        CSValvoNoViewModel.onValvoNoResult(target as CallbackDispatcher, p1)
      }
      27 -> {
        CSEsimViewModel.onEsimResult(target as CallbackDispatcher, p1)
      }
      else -> {
        // Reached by every kind not listed above, e.g. 28, so `target` must then be a
        // CallbackDispatcher.
        SelfServiceIdentificationBiometryViewModel.onIdentificationResult(target as CallbackDispatcher, p1)
      }
    }
  }

  /**
   * The block's result is cast, so a block returning anything other than a PendingResult throws
   * here.
   */
  override fun apply(p1: Any?): PendingResult =
    (target as AsyncBlock).invoke(p1) as PendingResult

  /**
   * Exactly one reply is sent either way: on success a list whose single element is null, on any
   * Throwable the list built by `Messages.a` from the exception.
   */
  override fun onMessage(p0: Any?, p1: Reply) {
    val pigeon = target as io.flutter.plugins.urllauncher.a_2
    var wrapped: ArrayList<Any?> = ArrayList()
    try {
      // Broadcasts an Intent with the action string "close action" through `pigeon.a`.
      val i = Intent("close action")
      pigeon.a.sendBroadcast(i)
      wrapped.add(0, null)
    } catch (exception: Throwable) {
      wrapped = Messages.a(exception)
    }
    p1.reply(wrapped)
  }

  /**
   * Playing takes precedence: when `shouldPlay` holds, the method returns before the pause check.
   * Otherwise it pauses only if a player exists and `player.g(1)` is true.
   */
  override fun run(controller: MediaSession.ControllerInfo) {
    val session = (target as MediaSessionLegacyStub).g
    val player = session.t
    if (PlaybackUtils.shouldPlay(player, session.p)) {
      PlaybackUtils.play(player)
      return
    }
    if (player != null && player.g(1)) {
      player.pause()
    }
  }

  /**
   * Completion of the PendingResult is forwarded to the completer by a CompleterCallback listener.
   * The returned string serves as the resolver's debug label.
   */
  override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
    val callback = CompleterCallback(0, completer)
    val executor = ExecutorProvider.directExecutor()
    val future = target as PendingResult
    future.addListener(callback, executor)
    return "transformVoidFuture [$future]"
  }

  /**
   * Forwards `start.C` from the PlayerInfo to the given listener.
   */
  override fun invoke(p1: Any?) {
    val start = target as PlayerInfo
    (p1 as PlayerListeners.Listener).notifyChange(start.C)
  }

  /**
   * Acts as a set-once latch. While the counter is 0, it stores the epoch millis of the cloned
   * date. Once it is nonzero, later calls return at once. A null from `m.y()` or its `a` leaves
   * the counter at 0, so the next call tries again.
   */
  override fun j(m: M_2) {
    val n: AtomicLong = (target as K_2).a
    if (n.get() != 0L) {
      return
    }
    m.y()?.let { it ->
      it.a?.let { date ->
        n.set(date.clone().let { it as Date }.time)
      }
    }
  }

  /**
   * The result is cast, so a non-Boolean result throws.
   */
  override fun test(p1: Any?): Boolean =
    (target as IsWithinLimit).invoke(p1) as Boolean

  /**
   * Kind 2 updates a camera observer and yields null. Kinds 10, 14, 19 and 23 map through their
   * repository or view model, and every other kind goes to the loader mapper.
   */
  override fun transform(p1: Any?): Any? = when (kind) {
    2 -> {
      val observer = target as androidx.camera.view.a_2
      // Passes the STREAMING state of PreviewView to the observer. The branch itself yields null.
      observer.b(PreviewView.e_2.STREAMING)
      null
    }
    10 ->
      ChangeSimAuthorizedRepositoryImpl.mapChangeSimResult(target as SimResultMapper, p1)
    14 ->
      MnpRepositoryImpl.mapMnpResult(target as ResultMapper, p1)
    19 ->
      NumbersRepositoryImpl.mapNumbersResult(target as CallbackDispatcher, p1)
    23 ->
      PaymentViewModel.mapPaymentResult(target as PaymentResultMapper, p1)
    else ->
      MNPLoaderViewModel.mapLoaderResult(target as CallbackDispatcher, p1)
  }
}
