/*
 * Adapts one object to several unrelated callback interfaces, and each one reads the constructor's
 * delegate as a different type. The roles are: a wallet payment-data request sent over a one-way
 * binder call, a commission response that updates a balance view model, a deferred deep link
 * response from a measurement network request, a vector animation spec built from spring
 * parameters, and a logger for media command errors. The roles share no state beyond the delegate,
 * so an instance only works for the interface whose cast matches the object it was built with.
 */
package app.wallet.bridge

import android.app.BroadcastOptions
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import animation.AnimationDefaults
import animation.FloatAnimations
import animation.FloatSpring
import animation.FloatVectorAnimationSpec
import animation.MotionVector
import animation.VectorAnimationSpec
import my.beeline.hub.ui.beeline_pay_services.categories.simply.balance.BalanceViewModel
import my.beeline.hub.utils.Event
import app.phone.NumberUtils
import app.phone.PaymentFormatter
import calls.ClientCall
import com.google.android.gms.common.api.Status
import com.google.android.gms.wallet.PaymentDataRequest
import compat.ContextHelper
import disposal.SubscriptionHandle
import futures.ResultCallback
import okhttp3.ResponseBody
import java.io.IOException
import java.nio.charset.Charset
import logging.MediaLog
import measurement.BroadcastHelper
import measurement.DownloadCallback
import measurement.MeasurementService
import my.beeline.hub.data.models.velviVia.service.Commission
import retrofit2.Response as ApiResponse
import observer.ResponseObserver
import org.json.JSONException
import org.json.JSONObject
import springs.SingleSpringAnimations
import springs.VectorSpringAnimations
import tasks.TaskSource
import walletinternal.PaymentDataCallback
import app.barcode.codec.ParcelHelper
import walletinternal.WalletClient
import walletinternal.WalletServiceProxy

/**
 * Every override casts delegate when it runs, so calling a method that expects a different type
 * from the stored object throws ClassCastException.
 */
class DeferredDeepLinkCallback(val delegate: Any) :
    ResponseObserver, DownloadCallback, ClientCall, ResultCallback, VectorAnimationSpec {

  /**
   * Stores a spring-driven vector animation spec as the delegate, which the four animation
   * overrides below forward to.
   */
  constructor(dampingRatio: Float, stiffness: Float, threshold: MotionVector?) :
      this(createSpringSpec(dampingRatio, stiffness, threshold))

  override fun onSubscribe(d: SubscriptionHandle) {}

  /**
   * Packs the payment request, the extras and a callback binder into a parcel for the wallet
   * service; this method never reads a result, which comes back later through the callback built
   * around taskSource.
   */
  override fun accept(client: Any, completion: Any) {
    val walletClient: WalletClient = client as WalletClient
    val taskSource: TaskSource = completion as TaskSource
    val request: PaymentDataRequest = delegate as PaymentDataRequest
    val bundle: Bundle = walletClient.createExtras()
    bundle.putBoolean("com.google.android.gms.wallet.EXTRA_USING_AUTO_RESOLVABLE_RESULT", true)
    val callback = PaymentDataCallback(taskSource)
    try {
      val service: WalletServiceProxy = walletClient.getServiceProxy() as WalletServiceProxy
      val parcel: Parcel = Parcel.obtain()
      parcel.writeInterfaceToken("com.google.android.gms.wallet.internal.IOwService")
      val parcelFlag: Int = ParcelHelper.FLAG
      // Each 1 written before a parcelable marks it as present, as AIDL proxies expect; the order
      // request, extras, callback binder must match the order the service reads them.
      parcel.writeInt(1)
      request.writeToParcel(parcel, 0)
      parcel.writeInt(1)
      bundle.writeToParcel(parcel, 0)
      parcel.writeStrongBinder(callback)
      try {
        // Flag 1 makes this a one-way transaction, so no reply parcel is passed and the call
        // returns without waiting.
        service.remote.transact(19, parcel, null, 1)
      } finally {
        // Recycled in finally so the pooled parcel is returned even when transact throws.
        parcel.recycle()
      }
      return
    } catch (e: RemoteException) {
      // When the binder call fails, the callback is handed an error status and no data directly,
      // so a result still reaches it.
      Log.e("WalletClientImpl", "RemoteException getting payment data", e)
      val status: Status = Status.g
      val emptyBundle: Bundle = Bundle.EMPTY
      callback.deliverResult(status, null)
      return
    }
  }

  override fun onComplete() {}

  override fun isInfinite(): Boolean {
    return false
  }

  /**
   * A non-null error body marks failure; otherwise the view model changes only when amount is
   * non-empty and both the body and its commission are present, and in every other case nothing is
   * touched.
   */
  override fun onNext(responseBody: Any?) {
    val response: ApiResponse<*> = responseBody as ApiResponse<*>
    val errorBody: ResponseBody? = response.errorBody()
    val viewModel: BalanceViewModel = delegate as BalanceViewModel
    if (errorBody == null) {
      val amount: String? = viewModel.amount
      if (amount != null) {
        val body: Commission? = response.body() as Commission?
        if (body != null && amount.length != 0) {
          val commission: Number? = body.commission
          if (commission != null) {
            val rounded: Double = NumberUtils.round(commission.toDouble())
            val total: Double = NumberUtils.round(amount.toDouble() + rounded)
            viewModel.commission = rounded.toString()
            viewModel.total.set(total.toString())
            viewModel.commissionEvent.postValue(Event(rounded.toString()))
            viewModel.hasError.set(false)
          }
        }
      }
      return
    }
    // An error response clears the shown total and raises the error flag but posts no event,
    // unlike onError.
    viewModel.total.set("")
    viewModel.hasError.set(true)
  }

  /**
   * Accepts 200, 204 or 304 only when no exception was passed, parses the body as JSON, and stores
   * and announces the link only when some installed activity can open it.
   */
  override fun onRequestComplete(status: Int, exception: IOException?, response: ByteArray?) {
    val service: MeasurementService = delegate as MeasurementService
    if ((status == 200 || status == 204 || status == 304) && exception == null) {
      val preferences = service.preferences
      MeasurementService.ensureInitialized(preferences)
      // Set before the body is checked, so the request counts as done even when the response is
      // empty or fails to parse.
      preferences.deepLinkRequested.set(true)
      val logger = service.logger
      if (response != null && response.size != 0) {
        val body = String(response, Charset.defaultCharset())
        try {
          val json = JSONObject(body)
          // Missing fields fall back to empty strings and a timestamp of 0.0, so here only an
          // absent or empty deeplink stops processing.
          val deepLink: String = json.optString("deeplink", "")
          if (TextUtils.isEmpty(deepLink)) {
            MeasurementService.ensureActive(logger)
            logger.verbose.log("Deferred Deep Link is empty.")
            return
          }
          val gclid: String = json.optString("gclid", "")
          val gbraid: String = json.optString("gbraid", "")
          val adSource: String = json.optString("gad_source", "")
          val timestamp: Double = json.optDouble("timestamp", 0.0)
          val bundle = Bundle()
          val utils = service.utils
          MeasurementService.ensureInitialized(utils)
          val utilsService: MeasurementService = utils.service as MeasurementService
          if (!TextUtils.isEmpty(deepLink)) {
            val context: Context = utilsService.context
            val activities: List<ResolveInfo>? = context.packageManager
              .queryIntentActivities(Intent("android.intent.action.VIEW", Uri.parse(deepLink)), 0)
            // If no activity resolves a VIEW intent for the link, control falls through to the
            // validation warning below.
            if (activities != null && !activities.isEmpty()) {
              if (!TextUtils.isEmpty(gbraid)) {
                bundle.putString("gbraid", gbraid)
              }
              if (!TextUtils.isEmpty(adSource)) {
                bundle.putString("gad_source", adSource)
              }
              // gbraid and gad_source are added only when non-empty, while gclid is always put,
              // even as an empty string.
              bundle.putString("gclid", gclid)
              bundle.putString("_cis", "ddp")
              service.eventLogger.logEvent("auto", "_cmp", bundle)
              if (TextUtils.isEmpty(deepLink)) {
                return
              }
              try {
                val editor: SharedPreferences.Editor =
                  context.getSharedPreferences("google.analytics.deferred.deeplink.prefs", 0).edit()
                editor.putString("deeplink", deepLink)
                // The double timestamp is saved as its raw bit pattern in a long, so a reader must
                // convert it back with longBitsToDouble.
                editor.putLong("timestamp", java.lang.Double.doubleToRawLongBits(timestamp))
                // commit writes synchronously; when it reports failure no broadcast is sent, so
                // listeners only hear about links that were saved.
                if (!editor.commit()) {
                  return
                }
              } catch (e: RuntimeException) {
                val serviceLogger = utilsService.logger
                MeasurementService.ensureActive(serviceLogger)
                serviceLogger.error.logException(e, "Failed to persist Deferred Deep Link. exception")
                return
              }
              val intent = Intent("android.google.analytics.action.DEEPLINK_ACTION")
              val broadcastContext: Context = utilsService.context
              // Below API 34 a plain broadcast is sent; from 34 on it carries an options bundle
              // prepared by BroadcastHelper.
              if (Build.VERSION.SDK_INT < 34) {
                broadcastContext.sendBroadcast(intent)
                return
              }
              ContextHelper.sendBroadcastWithOptions(
                broadcastContext,
                intent,
                BroadcastHelper.prepare(BroadcastOptions.makeBasic()).toBundle(),
              )
              return
            }
          }
          MeasurementService.ensureActive(logger)
          logger.warning
            .logWithThreeArgs("Deferred Deep Link validation failed. gclid, gbraid, deep link", gclid, gbraid, deepLink)
          return
        } catch (e: JSONException) {
          MeasurementService.ensureActive(logger)
          logger.error.logException(e, "Failed to parse the Deferred Deep Link response. exception")
          return
        }
      }
      MeasurementService.ensureActive(logger)
      logger.verbose.log("Deferred Deep Link response empty.")
      return
    }
    // Reached for any other status or when an exception was passed; nothing is stored and the
    // requested flag is left unchanged.
    val logger = service.logger
    MeasurementService.ensureActive(logger)
    logger.warning
      .logWithTwoArgs("Network Request for Deferred Deep Link failed. response, exception", status, exception)
  }

  /**
   * Forwards to the spec made by createSpringSpec, as do the three methods below.
   */
  @Suppress("UNCHECKED_CAST")
  override fun endVelocity(start: MotionVector, end: MotionVector, velocity: MotionVector): MotionVector {
    return (delegate as FloatVectorAnimationSpec<MotionVector>).endVelocity(start, end, velocity)
  }

  @Suppress("UNCHECKED_CAST")
  override fun durationNanos(start: MotionVector, end: MotionVector, velocity: MotionVector): Long {
    return (delegate as FloatVectorAnimationSpec<MotionVector>).durationNanos(start, end, velocity)
  }

  @Suppress("UNCHECKED_CAST")
  override fun valueAt(playTime: Long, start: MotionVector, end: MotionVector, velocity: MotionVector): MotionVector {
    return (delegate as FloatVectorAnimationSpec<MotionVector>).valueAt(playTime, start, end, velocity)
  }

  @Suppress("UNCHECKED_CAST")
  override fun velocityAt(playTime: Long, start: MotionVector, end: MotionVector, velocity: MotionVector): MotionVector {
    return (delegate as FloatVectorAnimationSpec<MotionVector>).velocityAt(playTime, start, end, velocity)
  }

  /**
   * Request failure: besides clearing the total and raising the error flag, it notifies the view
   * model and posts a generic error event.
   */
  override fun onError(e: Throwable) {
    val viewModel: BalanceViewModel = delegate as BalanceViewModel
    viewModel.onLoadFailed()
    viewModel.total.set("")
    viewModel.hasError.set(true)
    viewModel.errorEvent.postValue(Event(PaymentFormatter.GENERIC_ERROR))
  }

  override fun onSuccess(result: Any?) {}

  override fun onFailure(e: Throwable) {
    // Here delegate is the custom command's name, so it must be a String.
    MediaLog.error(
      "MediaNtfMng",
      "custom command " + (delegate as String) + " produced an error: " + e.message,
      e,
    )
  }

  private companion object {
    // Builds the vector spec: per-vector animations when a threshold is given, otherwise a single float spec.
    fun createSpringSpec(dampingRatio: Float, stiffness: Float, threshold: MotionVector?): Any {
      val table: IntArray = AnimationDefaults.table
      val animations: FloatAnimations
      if (threshold != null) {
        animations = VectorSpringAnimations(dampingRatio, stiffness, threshold)
      } else {
        val single = SingleSpringAnimations()
        animations = single
        single.spec = FloatSpring(dampingRatio, stiffness, 0.01f)
      }
      return FloatVectorAnimationSpec<MotionVector>(animations)
    }
  }
}
