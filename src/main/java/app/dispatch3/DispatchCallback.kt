/*
 * Adapts one object, held in target, to many single-method callback interfaces, so a single class
 * can stand in for many separate lambdas. The integer kind is fixed at construction and selects
 * the branch in methods that switch on it, such as accept, apply_2, onMessage and invoke. Each
 * branch casts target to the type it needs. Methods without a when ignore kind and use target
 * directly. A kind and target that do not match are not checked at construction; they fail with
 * ClassCastException at the first call that casts them.
 */
package app.dispatch3

import android.location.LocationManager
import android.os.RemoteException
import androidx.camera.core.impl.ImageReaderProxy
import androidx.media3.session.j1_2
import androidx.media3.session.p1_2
import androidx.media3.session.s0_2
import camera.ZslControlImpl
import colorspace.DoubleFunction
import colorspace.TransferFunctions
import androidx.compose.ui.graphics.colorspace.TransferParameters
import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor
import io.reactivex.functions.Consumer
import functions.Mapper
import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
import io.appmetrica.analytics.location.impl.r_2
import io.flutter.plugins.pathprovider.Messages
import io.sentry.K0_2
import io.sentry.M_2
import lambdas.DataHandler
import lambdas.EventHandler
import androidx.media3.common.util.ListenerSet
import logging.Logger
import mapping.ResponseMapper
import messages.ErrorWrapper
import messaging.MessageChannel
import messaging.Reply
import my.beeline.hub.data.repository.velviVia.DorteDorRepositoryImpl
import my.beeline.hub.data.repository.velviVia.telneRo.category.TelneRoCategoryRepositoryImpl
import my.beeline.hub.data.repository.velviVia.telneRo.tickets.TelneRoTicketsRepositoryImpl
import my.beeline.hub.data.repository.core.account.AccountRepositoryImpl
import my.beeline.selfservice.data.repository.identification.IdentificationRepositoryImpl
import my.beeline.selfservice.data.repository.mnp.MnpRepositoryImpl
import my.beeline.selfservice.ui.buynumber.priceplan.CatalogViewModel
import my.beeline.selfservice.ui.buynumber.priceplan.ready.VelveRiaV2ViewModel
import my.beeline.selfservice.ui.buynumber.userdatainfo.UserDataBuyNumberViewModel
import my.beeline.selfservice.ui.document.DocumentScannerViewModel
import my.beeline.selfservice.ui.mnp.deliveryinfo.MNPDeliveryInfoViewModel
import my.beeline.selfservice.ui.mnp.mnploader.MNPLoaderViewModel
import org.jivesoftware.smack.AbstractXMPPConnection
import org.jivesoftware.smack.debugger.SmackDebugger
import org.jivesoftware.smack.tcp.XmppTcpTransportModule
import org.jivesoftware.smack.util.Supplier
import payments.PaymentHandler
import androidx.media3.exoplayer.analytics.AnalyticsListener
import player.MediaChange
import androidx.media3.common.Player
import player.StateChange
import pricing.PlanHandler
import responses.ListHandler
import responses.ResponseHandler
import screens.ScreenHandler
import sharedpreferences.SharedPreferencesHandler
import sharedpreferences.SharedPreferencesPigeonOptions
import stats.PlaybackStats
import streams.Source
import text.Strings

/**
 * Dispatches callbacks by kind.
 */
class DispatchCallback(@JvmField val kind: Int, @JvmField val target: Any?) :
  FunctionWithThrowable<Any?, Any?>,
  DoubleFunction, MessageChannel.MessageHandler,
  Consumer<Any?>, ListenerSet.Event<Any?>, s0_2.c_2, p1_2.e_2,
  ObjectConstructor<Any?>, K0_2, Mapper,
  Supplier<Any?>, org.jxmpp.xml.splitter.b_2.c_2,
  ImageReaderProxy.OnImageAvailableListener {

  // The listener argument is not used; this form always has kind 26.
  constructor(eventTime: AnalyticsListener.EventTime, stats: PlaybackStats) : this(26, stats)

  /**
   * Hands target, cast to SmackDebugger, and the caller's builder to a static
   * XmppTcpTransportModule helper; kind is not consulted.
   */
  override fun a(builder: StringBuilder) {
    XmppTcpTransportModule.b(
      target as SmackDebugger,
      builder,
    )
  }

  override fun accept(value: Any?) {
    // Each listed kind routes value to a static forwarder, together with target cast to the
    // handler type that forwarder takes. Any kind not listed falls to the MNPLoaderViewModel
    // branch and needs an EventHandler target.
    when (kind) {
      3 -> TelneRoCategoryRepositoryImpl.forwardToHandler(target as ResponseHandler, value)
      4 -> TelneRoTicketsRepositoryImpl.forwardToHandler(target as ListHandler, value)
      9 -> IdentificationRepositoryImpl.forwardToHandler(target as DataHandler, value)
      13 -> DorteDorRepositoryImpl.forwardToPaymentHandler(target as PaymentHandler, value)
      14 -> DorteDorRepositoryImpl.forwardToResponseHandler(target as ResponseHandler, value)
      15 -> AccountRepositoryImpl.forwardToHandler(target as ResponseHandler, value)
      16 -> CatalogViewModel.forwardToHandler(target as DataHandler, value)
      17 -> VelveRiaV2ViewModel.forwardToHandler(target as PlanHandler, value)
      18 -> UserDataBuyNumberViewModel.forwardToHandler(target as ScreenHandler, value)
      19 -> DocumentScannerViewModel.forwardToHandler(target as ScreenHandler, value)
      20 -> MNPDeliveryInfoViewModel.forwardToHandler(target as ScreenHandler, value)
      else -> MNPLoaderViewModel.forwardToHandler(target as EventHandler, value)
    }
  }

  /**
   * Kind 0 passes value as a LocationManager to a static helper. Kind 12 maps value through
   * MnpRepositoryImpl with target as a ResponseMapper. Every other kind calls target as a
   * ScreenHandler and casts its result to Source, so a non-Source result throws
   * ClassCastException.
   */
  override fun apply_2(value: Any?): Any? {
    return when (kind) {
      0 -> r_2.a(
        target as r_2,
        value as LocationManager,
      )
      12 -> MnpRepositoryImpl.applyMapper(
        target as ResponseMapper,
        value,
      )
      else -> (target as ScreenHandler).invoke(value) as Source
    }
  }

  override fun onImageAvailable(imageReader: ImageReaderProxy) {
    // The cast runs before the try, so a wrong target type is not handled by the catch below.
    val zslControl = target as ZslControlImpl
    try {
      // When acquireLatestImage returns null, nothing is queued and the method simply ends.
      val image = imageReader.acquireLatestImage()
      if (image != null) {
        // The acquired image is handed to zslControl.imageBuffer; this method keeps no reference
        // to it after returning.
        zslControl.imageBuffer.enqueue(image)
        return
      }
    } catch (e: IllegalStateException) {
      Logger.error("ZslControlImpl",
        "Failed to acquire latest image IllegalStateException = " + e.message
      )
    }
  }

  override fun onMessage(message: Any?, reply: Reply) {
    when (kind) {
      // Kind 2 expects message to be a list holding the key String first and the options second. A
      // shorter list throws before the try, so no reply is sent.
      2 -> {
        val handler = target as SharedPreferencesHandler
        val args = message as List<*>
        val key = args[0] as String
        val options = args[1] as SharedPreferencesPigeonOptions
        val result: List<*> = try {
          // On success the reply is a one-element list holding the read value, which may be null.
          // Any Throwable from readValue is replaced by the list built by ErrorWrapper.wrapError.
          listOf(handler.readValue(key, options))
        } catch (e: Throwable) {
          ErrorWrapper.wrapError(e)
        }
        reply.reply(result)
      }
      else -> {
        // Every other kind ignores message and answers with the external files directory path.
        val plugin = target as io.flutter.plugins.pathprovider.a_2
        var result = ArrayList<Any?>()
        try {
          // getExternalFilesDir(null) can return null; the reply list then holds a single null
          // rather than an error.
          val externalFilesDir = plugin.a_5.getExternalFilesDir(null)
          result.add(0, externalFilesDir?.absolutePath)
        } catch (e: Throwable) {
          // The error list replaces result entirely, so the reply carries either the path list or
          // the error list, never both.
          result = Messages.wrapError(e)
        }
        reply.reply(result)
      }
    }
  }

  /**
   * Never returns normally: it always throws JsonIOException, using target as a String for the
   * message.
   */
  override fun construct(): Any? {
    throw JsonIOException(
      target as String,
    )
  }

  @Throws(RemoteException::class)
  override fun g(controller: j1_2.c_2, seq: Int) {
    // Forwards seq and target, cast to Player.Capabilities, to the controller's l method; a
    // RemoteException from that call propagates.
    controller.l(seq, target as Player.Capabilities)
  }

  /**
   * Returns what the static AbstractXMPPConnection.g yields for target; kind is ignored.
   */
  override fun get(): Any? =
    AbstractXMPPConnection.g(target as AbstractXMPPConnection)

  @Throws(RemoteException::class)
  override fun h(binder: androidx.media3.session.l_2, seq: Int) {
    // Passes field c of target, cast to s0_2, and seq to the binder's C0.
    binder.C0((target as s0_2).c, seq)
  }

  /**
   * Kinds 5 and 25 expect a Player.Listener; every other kind expects a AnalyticsListener and a
   * PlaybackStats target, as the secondary constructor sets up with kind 26.
   */
  override fun invoke(listener: Any?) {
    // A listener whose type does not fit the kind throws ClassCastException before any listener
    // method runs.
    when (kind) {
      5 -> (listener as Player.Listener).onMediaChanged(target as MediaChange)
      25 -> (listener as Player.Listener).onStateChanged(target as StateChange)
      else -> (listener as AnalyticsListener).onStatsUpdated(target as PlaybackStats)
    }
  }

  override fun j(event: M_2) {
    val ref = target as kotlin.jvm.internal.D_2
    // event.a() supplies a name that may be null; the outcome is written into field a of target
    // instead of being returned.
    val name = event.a()
    // Strings.lastSegment receives the name both as its input and as its third argument; a null
    // name stores null without calling it.
    ref.a = if (name != null) Strings.lastSegment('.', name, name) else null
  }

  /**
   * The whole evaluation is delegated to TransferFunctions.evaluate, with target as the
   * TransferParameters.
   */
  override fun transform(x: Double): Double =
    TransferFunctions.evaluate(target as TransferParameters, x)
}
