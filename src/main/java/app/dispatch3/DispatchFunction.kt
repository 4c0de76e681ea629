/*
 * Wraps a target object so that one class can serve as many functional interfaces: consumers,
 * mappers, message handlers, a Gson object constructor, Smack suppliers and predicates, and a
 * future-chaining function. Methods with several branches switch on kind and cast target to the
 * type each branch needs; the others ignore kind. Each method reads kind on its own, so one number
 * can mean different things in accept, apply_2 and onMessage. A given kind therefore works only
 * with the methods its target fits.
 */
package app.dispatch3

import android.location.LocationManager
import colorspace.DoubleFunction
import androidx.compose.ui.graphics.colorspace.TransferParameters
import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor
import concurrent.FutureResult
import functions.Consumer
import functions.Mapper
import futures.AsyncFunction
import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
import io.appmetrica.analytics.location.impl.u_2
import io.flutter.plugins.pathprovider.Messages
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.EnumSet
import java.util.concurrent.ExecutionException
import lambdas.StreamHandler
import lambdas.ValueHandler
import loaders.LoaderHandler
import messages.ErrorWrapper
import messaging.MessageChannel
import messaging.Reply
import my.beeline.hub.data.repository.velviVia.DorteDorRepositoryImpl
import my.beeline.hub.data.repository.core.dashboard.DashboardRepositoryImpl
import my.beeline.hub.data.repository.core.offer.OfferRepositoryImpl
import my.beeline.hub.data.repository.core.order.OrderRepositoryImpl
import my.beeline.hub.data.repository.core.subscriptions.SubscriptionsRepositoryImpl
import my.beeline.selfservice.data.repository.changesim.ChangeSimAuthorizedRepositoryImpl
import my.beeline.selfservice.data.repository.mnp.MnpRepositoryImpl
import my.beeline.selfservice.data.repository.numbers.NumbersRepositoryImpl
import my.beeline.selfservice.ui.buynumber.face.NumberPurchaseFacePhotoViewModel
import my.beeline.selfservice.ui.buynumber.onlinesim.NumberPurchaseOrderInfoViewModel
import my.beeline.selfservice.ui.buynumber.purchaseloader.NumberPurchaseLoaderViewModel
import my.beeline.selfservice.ui.buynumber.userdataregister.UserDataRegisterViewModel
import my.beeline.selfservice.ui.changesim.authorized.loader.CSALoaderViewModel
import my.beeline.selfservice.ui.changesim.authorized.ordercontent.CSAOrderContentViewModel
import my.beeline.selfservice.ui.changesim.authorized.userdatainfo.CSAUserDataInfoViewModel
import my.beeline.selfservice.ui.mnp.otp.MNPOtpViewModel
import offers.OfferHandler
import org.jivesoftware.smack.AbstractXMPPConnection
import org.jivesoftware.smack.filter.StanzaFilter
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.util.Predicate
import org.jivesoftware.smack.util.Supplier
import providers.FutureProvider
import sharedpreferences.SharedPreferencesHandler
import sharedpreferences.SharedPreferencesPigeonOptions
import streams.Source

/**
 * Dispatches functions by kind.
 */
class DispatchFunction(@JvmField val kind: Int, @JvmField val target: Any?) :
  FunctionWithThrowable<Any?, Any?>,
  AsyncFunction, DoubleFunction, MessageChannel.MessageHandler,
  ObjectConstructor<Any?>, Consumer, Mapper,
  Supplier<Any?>, Predicate<Any?> {

  override fun accept(value: Any?) {
    // Each listed kind sends value to a static forwarder, along with target cast to its handler
    // type. Unlisted kinds call target directly as a ValueHandler and discard the result.
    when (kind) {
      5 -> OfferRepositoryImpl.forwardToHandler(target as OfferHandler, value)
      6 -> OrderRepositoryImpl.forwardToHandler(target as StreamHandler, value)
      8 -> SubscriptionsRepositoryImpl.forwardToHandler(target as OfferHandler, value)
      11 -> DorteDorRepositoryImpl.forwardToOfferHandler(target as OfferHandler, value)
      12 -> DorteDorRepositoryImpl.forwardToStreamHandler(target as StreamHandler, value)
      13 -> DashboardRepositoryImpl.forwardToHandler(target as StreamHandler, value)
      15 -> NumberPurchaseFacePhotoViewModel.forwardToHandler(target as StreamHandler, value)
      16 -> NumberPurchaseOrderInfoViewModel.forwardToHandler(target as ValueHandler, value)
      17 -> NumberPurchaseLoaderViewModel.forwardToHandler(target as LoaderHandler, value)
      18 -> UserDataRegisterViewModel.forwardToHandler(target as ValueHandler, value)
      19 -> CSALoaderViewModel.forwardToHandler(target as ValueHandler, value)
      20 -> CSAOrderContentViewModel.forwardToHandler(target as ValueHandler, value)
      22 -> MNPOtpViewModel.forwardToHandler(target as ValueHandler, value)
      else -> (target as ValueHandler).invoke(value)
    }
  }

  override fun apply_2(value: Any?): Any? {
    // Kind 0 passes value as a LocationManager to a static helper. Kinds 7, 10, 14 and 21 return
    // whatever their static helpers return. Kind 23 and every other kind invoke target, as a
    // StreamHandler or a ValueHandler respectively, and only those two branches cast the result to
    // Source.
    return when (kind) {
      0 -> u_2.a(
        target as u_2,
        value as LocationManager,
      )
      7 -> ChangeSimAuthorizedRepositoryImpl.applyHandler(target as ValueHandler, value)
      10 -> MnpRepositoryImpl.applyValueHandler(target as ValueHandler, value)
      14 -> NumbersRepositoryImpl.applyHandler(target as ValueHandler, value)
      21 -> CSAUserDataInfoViewModel.applyHandler(target as LoaderHandler, value)
      23 -> (target as StreamHandler).invoke(value) as Source
      else -> (target as ValueHandler).invoke(value) as Source
    }
  }

  override fun onMessage(message: Any?, reply: Reply) {
    when (kind) {
      // Kind 3 unpacks the same key and options pair from a two-item list, reading with readEntry.
      3 -> {
        val handler = target as SharedPreferencesHandler
        val args = message as List<*>
        val key = args[0] as String
        val options = args[1] as SharedPreferencesPigeonOptions
        val result: List<*> = try {
          // On success the entry is wrapped in a one-element list; any Throwable is replaced by
          // the ErrorWrapper list.
          listOf(handler.readEntry(key, options))
        } catch (e: Throwable) {
          ErrorWrapper.wrapError(e)
        }
        reply.reply(result)
      }
      else -> {
        // Other kinds ignore message and reply with every external cache directory path.
        val plugin = target as io.flutter.plugins.pathprovider.a_2
        var result = ArrayList<Any?>()
        try {
          val paths = ArrayList<Any?>()
          // externalCacheDirs may contain null entries, and those are skipped. For example, three
          // entries with the second null yield a list of two paths.
          for (file in plugin.a_5.externalCacheDirs) {
            if (file != null) {
              paths.add(file.absolutePath)
            }
          }
          // The path list is nested as the single element of result, not flattened into it.
          result.add(0, paths)
        } catch (e: Throwable) {
          // On error the wrapped error list replaces result, so the path list and the error are
          // never sent together.
          result = Messages.wrapError(e)
        }
        reply.reply(result)
      }
    }
  }

  @Suppress("UNCHECKED_CAST")
  override fun construct(): Any? {
    // target must be the Type of an EnumSet<E>. A raw Class is not a ParameterizedType and is
    // rejected.
    val type = target as Type
    if (type !is ParameterizedType) {
      throw JsonIOException(
        "Invalid EnumSet type: " + type.toString(),
      )
    }
    // Only the first type argument is inspected. A type variable or wildcard there is not a Class
    // and is rejected with the same message.
    val elementType = type.actualTypeArguments[0]
    if (elementType !is Class<*>) {
      throw JsonIOException(
        "Invalid EnumSet type: " + type.toString(),
      )
    }
    // EnumSet.noneOf returns an empty set for the element class. The unchecked cast satisfies its
    // enum bound, and a non-enum class throws ClassCastException here.
    return EnumSet.noneOf(elementType as Class<Nothing>)
  }

  /**
   * Returns what the static AbstractXMPPConnection.b yields for target; kind is ignored.
   */
  override fun get(): Any? =
    AbstractXMPPConnection.b(target as AbstractXMPPConnection)

  /**
   * Piecewise curve: at or above threshold the result is (scale*x + offset)^gamma, and below it
   * the result is linearScale*x. With threshold 0.04, scale 1, offset 0 and gamma 2, x=0.5 gives
   * 0.25. A negative base with a non-integer gamma gives NaN.
   */
  override fun transform(x: Double): Double {
    val params = target as TransferParameters
    if (x >= params.threshold) {
      return Math.pow(params.scale * x + params.offset, params.gamma)
    }
    return params.linearScale * x
  }

  /**
   * A value that is not a Message throws ClassCastException instead of making the predicate return
   * false.
   */
  override fun test(value: Any?): Boolean =
    (target as StanzaFilter).accept(value as Message)

  /**
   * Blocks on target's get() and then asks the resulting FutureProvider for a FutureResult; the
   * input value is ignored. Interruption or a failed future surfaces as the declared exceptions.
   */
  @Throws(InterruptedException::class, ExecutionException::class)
  override fun apply(value: Any?): FutureResult =
    ((target as FutureResult).get() as FutureProvider).provide()
}
