/*
 * Bridges many unrelated callback interfaces (RxJava, Guava, Media3, Gson, Firebase, Play services
 * tasks, SwipeRefreshLayout) through one class. Each instance holds a kind number and a target,
 * and each override casts target to the type its callback needs. Where several interfaces share a
 * method name and shape, such as accept or apply, kind picks the branch; the other callbacks
 * ignore kind. A target of the wrong type for the callback that runs fails with a
 * ClassCastException at the cast. Nothing is stored beyond the two constructor values, so
 * instances carry no state between calls.
 */
package app.bridge

import android.os.RemoteException
import android.util.Log
import androidx.media3.common.Format
import androidx.media3.common.Player
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil
import androidx.media3.session.IMediaSession
import androidx.media3.session.MediaControllerImplBase
import androidx.media3.session.PlayerInfo
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zalderio.flycommons.ResultCallback
import com.talvotra.model.OfflineAction
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.common.base.Function as GuavaFunction
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.remoteconfig.interop.FirebaseRemoteConfigInterop
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.reflect.ReflectionHelper
import com.talvotra.FlyDatabaseManager
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function as RxFunction
import io.reactivex.rxjava3.functions.Predicate
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.HashMap
import my.beeline.hub.data.repository.core.account.AccountRepositoryImpl
import my.beeline.hub.data.repository.core.offer.OfferRepositoryImpl
import my.beeline.hub.data.repository.core.settings.SettingsRepositoryImpl
import my.beeline.selfservice.data.repository.mnp.MnpRepositoryImpl
import my.beeline.selfservice.data.repository.numbers.NumbersRepositoryImpl
import my.beeline.selfservice.ui.buynumber.numbers.NumbersViewModel
import my.beeline.selfservice.ui.buynumber.payment.SmartSimPaymentViewModel
import my.beeline.selfservice.ui.buynumber.priceplan.constructor.PricePlanConstructorViewModel
import my.beeline.selfservice.ui.buynumber.purchaseloader.NumberPurchaseLoaderViewModel
import my.beeline.selfservice.ui.changesim.authorized.esim.CSEsimViewModel
import my.beeline.selfservice.ui.changesim.authorized.loader.CSALoaderViewModel
import my.beeline.selfservice.ui.deliveryform.DeliveryFormBaseViewModel
import my.beeline.selfservice.ui.face.EmailFaceVerificationViewModel
import my.beeline.selfservice.ui.mnp.esim.MNPEsimViewModel
import my.beeline.selfservice.ui.mnp.ordercontent.MNPOrderContentV2ViewModel
import my.beeline.selfservice.ui.mnp.paymentwebpage.MNPPaymentViewModel
import my.beeline.selfservice.ui.mnp.usercontact.MNPUserContactViewModel
import refresh.SwipeRefreshFragment
import tasks.TaskFactory

// Single dispatcher for many callback interfaces; kind selects the behaviour where several share one method.
class CallbackDispatcher(val kind: Int, val target: Any?) :
    Consumer<Any?>, GuavaFunction<Any?, Any?>, ListenerSet.Event<Player.Listener>,
    MediaControllerImplBase.RemoteSessionTask, ObjectConstructor<Any?>, ResultCallback,
    RxFunction<Any?, Any?>, Continuation<Any?, Any?>, Predicate<Any?>,
    Deferred.DeferredHandler<Any?>, MediaCodecUtil.ScoreProvider<MediaCodecInfo>,
    SuccessContinuation<Any?, Any?>, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Codec scorer for MediaCodecUtil, with the Format to match held in target. The score is
     * binary: 1 means the codec is usable for this format and 0 means it is not. For example, an
     * "audio/mp4a-latm" format scores 1 on a codec with that MIME type only if the codec also
     * passes both support checks; a codec of another MIME type scores 0 unless it equals the
     * alternative MIME type for the format.
     */
    override fun getScore(codecInfo: MediaCodecInfo): Int {
        val format = target as Format
        val sampleMimeType = format.sampleMimeType
        val mimeType = codecInfo.mimeType
        // All three tests must pass: the MIME type matches the sample type or its alternative, the
        // profile and level are supported (with false as the second argument), and the compressed
        // audio bit depth is supported.
        if ((mimeType == sampleMimeType || mimeType == MediaCodecUtil.getAlternativeCodecMimeType(format)) &&
            codecInfo.isCodecProfileAndLevelSupported(format, false) &&
            codecInfo.isCompressedAudioBitDepthSupported(format)
        ) {
            return 1
        }
        return 0
    }

    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        // Kind 0 calls the target lambda directly. The listed kinds pass the lambda and value to
        // that class's static invokeCallback helper. Any kind not listed, for example 23 or 1,
        // falls into the else branch.
        when (kind) {
            0 -> (target as (Any?) -> Unit).invoke(value)
            5 -> OfferRepositoryImpl.invokeCallback(target as (Any?) -> Unit, value)
            7 -> SettingsRepositoryImpl.invokeCallback(target as (Any?) -> Unit, value)
            10 -> AccountRepositoryImpl.invokeCallback(target as (Any?) -> Unit, value)
            12 -> NumbersViewModel.invokeCallback(target as (Any?) -> Unit, value)
            13 -> SmartSimPaymentViewModel.invokeCallback(target as (Any?) -> Unit, value)
            14 -> PricePlanConstructorViewModel.invokeCallback(target as (Any?) -> Unit, value)
            16 -> CSEsimViewModel.invokeCallback(target as (Any?) -> Unit, value)
            17 -> CSALoaderViewModel.invokeCallback(target as (Any?) -> Unit, value)
            19 -> EmailFaceVerificationViewModel.invokeCallback(target as (Any?) -> Unit, value)
            21 -> MNPOrderContentV2ViewModel.invokeCallback(target as (Any?) -> Unit, value)
            22 -> MNPPaymentViewModel.invokeCallback(target as (Any?) -> Unit, value)
            else -> MNPUserContactViewModel.invokeCallback(target as (Any?) -> Unit, value)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any?): Any? {
        // Both the Guava and the RxJava Function interfaces land here. Kind 1 is the identity
        // mapping: it returns value unchanged and never touches target. Every kind not listed
        // falls into the else branch.
        return when (kind) {
            1 -> value
            8 -> MnpRepositoryImpl.mapResult(target as (Any?) -> Any?, value)
            11 -> NumbersRepositoryImpl.mapResult(target as (Any?) -> Any?, value)
            18 -> DeliveryFormBaseViewModel.mapResult(target as (Any?) -> Any?, value)
            else -> MNPEsimViewModel.mapResult(target as (Any?) -> Any?, value)
        }
    }

    /**
     * The map argument is ignored. Only a successful result deletes the stored OfflineAction, and
     * a failure leaves the entry in place.
     */
    override fun onResult(map: HashMap<*, *>, isSuccess: Boolean) {
        if (isSuccess) {
            FlyDatabaseManager.OFFLINE_ACTION.deleteOfflineActionEntry(target as OfflineAction)
        }
    }

    /**
     * Runs once the deferred Remote Config interop provider is available. It registers the
     * subscriber held in target, then logs at debug level (3) only if that tag is loggable.
     */
    override fun handle(provider: Provider<Any?>) {
        (provider.get() as FirebaseRemoteConfigInterop).registerRolloutsStateSubscriber(target as RolloutsStateSubscriber)
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null)
        }
    }

    /**
     * Builds an instance through the no-argument Constructor held in target. Each reflection
     * failure is rethrown as an unchecked RuntimeException.
     */
    override fun construct(): Any? {
        val constructor = target as Constructor<*>
        try {
            return constructor.newInstance()
        } catch (e: InstantiationException) {
            throw RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args", e)
        } catch (e: InvocationTargetException) {
            // The cause is unwrapped so the exception thrown inside the constructor body becomes
            // the cause, rather than the reflection wrapper.
            throw RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args", e.cause)
        } catch (e: IllegalAccessException) {
            throw RuntimeException(
                "Unexpected IllegalAccessException occurred (Gson 2.13.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                e
            )
        }
    }

    /**
     * Remote session task: asks the session to play, passing the controller's stub and the
     * sequence number the controller supplies.
     */
    @Throws(RemoteException::class)
    override fun run(iSession: IMediaSession, seq: Int) {
        iSession.play((target as MediaControllerImplBase).controllerStub, seq)
    }

    /**
     * Listener event that forwards the playback parameters of the PlayerInfo in target to each
     * listener it is dispatched to.
     */
    override fun invoke(listener: Player.Listener) {
        listener.onPlaybackParametersChanged((target as PlayerInfo).playbackParameters)
    }

    override fun onRefresh() {
        (target as SwipeRefreshFragment).viewModel.refresh()
    }

    /**
     * RxJava predicate. The target lambda and value go to the view model's static filterResult,
     * whose result decides whether the item passes.
     */
    @Suppress("UNCHECKED_CAST")
    override fun test(value: Any?): Boolean {
        return NumberPurchaseLoaderViewModel.filterResult(target as (Any?) -> Boolean, value)
    }

    /**
     * Play services Continuation: the incoming task and its outcome are ignored, and the Task
     * produced by the factory in target is returned as the continuation's result.
     */
    override fun then(task: Task<Any?>): Any? {
        return (target as TaskFactory).call() as Task<*>
    }

    /**
     * Success continuation that ignores the previous result and returns an already-completed task
     * holding the FetchResponse stored in target.
     */
    override fun then(result: Any?): Task<Any?> {
        return Tasks.forResult<Any?>(target as ConfigFetchHandler.FetchResponse)
    }
}
