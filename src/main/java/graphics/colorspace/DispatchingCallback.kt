/*
 * Lets one object act as the callback for many unrelated interfaces. Each method casts target to
 * the type it needs and forwards the call, so a target of the wrong type fails with
 * ClassCastException at that cast. Only accept, map and onMessage look at kind, which picks the
 * call site being served. The object holds nothing beyond kind and target, so calls do not affect
 * one another. Failures while handling messages or activating remote config become replies or log
 * lines instead of being thrown.
 */
package graphics.colorspace

import Zd.d_2
import android.graphics.Bitmap
import android.os.RemoteException
import android.util.Log
import androidx.media3.session.G0_2
import androidx.media3.session.LegacyConversions
import androidx.media3.session.P0_2
import androidx.media3.session.l_2
import androidx.media3.session.n_2
import androidx.media3.session.s0_2
import camera.SessionController
import checks.Checks
import com.google.android.gms.tasks.Task
import com.google.common.util.concurrent.AbstractFuture
import com.google.common.util.concurrent.f_2
import com.google.firebase.abt.AbtException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor
import dispatch.SubscriberTask
import functions.BinaryMessageHandler
import functions.CancelHandler
import functions.ObservableFunction
import futures.AsyncTransform
import futures.InlineExecutor
import futures.ListenableResult
import io.flutter.plugins.pathprovider.Messages
import io.flutter.plugins.sharedpreferences.SharedPreferencesPigeonOptions
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.EnumMap
import androidx.media3.common.util.ListenerSet
import loader.LoaderCallback
import media.MediaEntry
import media.PlaybackController
import messaging.MessageChannel
import messaging.Reply
import my.beeline.hub.data.repository.velviVia.DorteDorRepositoryImpl
import my.beeline.hub.data.repository.velviVia.telneRo.tickets.TelneRoTicketsRepositoryImpl
import my.beeline.hub.data.repository.core.account.AccountRepositoryImpl
import my.beeline.selfservice.data.repository.mnp.MnpRepositoryImpl
import my.beeline.selfservice.ui.buynumber.numbers.NumbersViewModel
import my.beeline.selfservice.ui.buynumber.paymentwebpage.PaymentViewModel
import my.beeline.selfservice.ui.buynumber.priceplan.ready.VelveRiaV2ViewModel
import my.beeline.selfservice.ui.buynumber.purchaseloader.NumberPurchaseLoaderViewModel
import my.beeline.selfservice.ui.buynumber.userdatainfo.UserDataBuyNumberViewModel
import my.beeline.selfservice.ui.buynumber.userdataregister.UserDataRegisterViewModel
import my.beeline.selfservice.ui.document.DocumentScannerViewModel
import my.beeline.selfservice.ui.mnp.esim.MNPEsimStateHandler
import my.beeline.selfservice.ui.mnp.esim.MNPEsimViewModel
import my.beeline.selfservice.ui.mnp.mnploader.MNPLoaderViewModel
import my.beeline.selfservice.ui.mnp.numberinput.MNPNumberInputViewModel
import org.json.JSONException
import app.callbacks5.PaymentCallback
import registration.RegisterCallback
import remoteconfig.RemoteConfig
import app.core.callback.ResultCallback
import runnables.FutureListener
import state.StateCallback
import tasks.TaskContinuation
import tasks.TaskResults
import util.Errors
import webpage.PaymentPageCallback

/**
 * Callback for many unrelated interfaces; [kind] selects the behaviour where one
 * interface serves several call sites, and [target] is the object it works on.
 */
class DispatchingCallback(
    val kind: Int,
    val target: Any
) : DoubleOperator, MessageChannel.Handler2, BinaryMessageHandler, s0_2.c_2, AsyncTransform, ObjectConstructor<Any>,
    ObservableFunction, TaskContinuation, CancelHandler, ListenerSet.Event<Any> {

    /**
     * The state check and the reissue both run under target.lock, so a state change by another
     * holder of the lock cannot slip in between them. Outside OPENED nothing is sent.
     */
    fun flushIfOpen() {
        target as SessionController

        synchronized(target.lock) {
            if (target.state == SessionController.State.OPENED) {
                target.issueRepeatingConfig(target.repeatingConfig)
            }
        }
    }

    override fun accept(result: Any?) {
        // Kinds 2, 9 to 12, 14 and 16 to 20 have their own branches. Every other value, including
        // 0, 1 or a negative number, falls to the last branch, so an unlisted kind reaches the
        // number-input handler instead of failing.
        when (kind) {
            2 -> TelneRoTicketsRepositoryImpl.onTicketsResult(target as ResultCallback, result)
            9 -> DorteDorRepositoryImpl.onPayResult(target as ResultCallback, result)
            10 -> DorteDorRepositoryImpl.onPayUpdate(target as PaymentCallback, result)
            11 -> AccountRepositoryImpl.onAccountResult(target as ResultCallback, result)
            12 -> NumbersViewModel.onNumbersResult(target as StateCallback, result)
            14 -> VelveRiaV2ViewModel.onVelveRiaResult(target as StateCallback, result)
            16 -> UserDataBuyNumberViewModel.onUserDataResult(target as StateCallback, result)
            17 -> UserDataRegisterViewModel.onRegisterResult(target as RegisterCallback, result)
            18 -> DocumentScannerViewModel.onScanResult(target as StateCallback, result)
            19 -> MNPEsimViewModel.onEsimResult(target as MNPEsimStateHandler, result)
            20 -> MNPLoaderViewModel.onLoaderResult(target as LoaderCallback, result)
            else -> MNPNumberInputViewModel.onNumberInputResult(target as StateCallback, result)
        }
    }

    override fun map(input: Any?): Any? {
        // Only kind 7 goes to the MNP mapping; every other kind, such as 3, is mapped as a payment
        // page result.
        return when (kind) {
            7 -> MnpRepositoryImpl.mapMnpResult(target as StateCallback, input)
            else -> PaymentViewModel.mapPaymentResult(target as PaymentPageCallback, input)
        }
    }


    override fun onMessage(message: Any?, reply: Reply) {
        when (kind) {
            // Kind 1 expects a list with the key string first and the options second. A shorter
            // list throws before the try, so no reply is sent.
            1 -> {
                target as d_2
                val args = message as List<Any?>
                val keyArg = args[0] as String
                val optionsArg = args[1] as SharedPreferencesPigeonOptions
                // A failure inside the call is caught, so the caller still gets exactly one reply:
                // either a one-item list holding the result or the wrapped error.
                val wrapped: List<Any?> = try {
                    listOf(target.c(keyArg, optionsArg))
                } catch (error: Throwable) {
                    Errors.wrapError(error)
                }
                reply.reply(wrapped)
            }
            else -> {
                target as io.flutter.plugins.pathprovider.a_2
                var wrapped = ArrayList<Any?>()
                val args = message as ArrayList<*>
                val typeArg = args[0] as Messages.b_2?
                try {
                    wrapped.add(0, target.a(typeArg))
                } catch (exception: Throwable) {
                    // On failure the whole list is replaced by the one built from the exception,
                    // so a partial result is never sent.
                    wrapped = Messages.a(exception)
                }
                reply.reply(wrapped)
            }
        }
    }

    /**
     * Builds an empty EnumMap for a Gson type such as EnumMap<Thread.State, String>, using the
     * first type argument, here Thread.State, as the key class.
     */
    override fun construct(): Any {
        val type = target as Type
        // A raw EnumMap type has no type arguments and is rejected here. A first argument that is
        // itself parameterized or a wildcard is rejected by the second check.
        val impl = if (type is ParameterizedType) {
            type.actualTypeArguments[0]
        } else {
            throw JsonIOException("Invalid EnumMap type: $type")
        }
        if (impl is Class<*>) {
            // The key type is erased at runtime, so any enum type argument fits here.
            @Suppress("UNCHECKED_CAST")
            return EnumMap<Thread.State, Any?>(impl as Class<Thread.State>)
        } else {
            throw JsonIOException("Invalid EnumMap type: $type")
        }
    }

    @Throws(RemoteException::class)
    override fun h(session: l_2, seq: Int) {
        target as s0_2
        session.u2(target.c, seq)
    }

    /**
     * The listener must be a PlaybackController.Listener, and it receives the value of target.M at
     * the moment of the call.
     */
    override fun invoke(listener: Any) {
        target as androidx.media3.exoplayer.d_2
        (listener as PlaybackController.Listener).onUpdate(target.M)
    }


    /**
     * A piecewise curve split at target.e: from e upward it returns (b·x + c)^a + f, and below e
     * the line d·x + g. With a=2, b=1, c=0, d=3, e=0.5, f=0 and g=0, x=1 gives 1 and x=0.25 gives
     * 0.75. A negative b·x + c with a non-integer a gives NaN, as Math.pow does.
     */
    override fun transform(x: Double): Double {
        target as TransferParameters
        val b = target.b
        if (x >= target.e) {
            return java.lang.Math.pow(b * x + target.c, target.a) + target.f
        }
        return target.d * x + target.g
    }

    override fun run() {
        NumberPurchaseLoaderViewModel.onPurchaseLoaded(target as NumberPurchaseLoaderViewModel)
    }


    /**
     * Returns true whenever task.n() is true, even if the container is null or the ABT or rollout
     * updates fail, because those failures are only logged. Otherwise it returns false and changes
     * nothing.
     */
    override fun then(task: Task<*>): Any {
        target as RemoteConfig

        val activated: Boolean
        if (task.n()) {
            val cache = target.configCache
            // The cached task is swapped, under the cache's own lock, for one already holding
            // null, so later reads never see the old task. The storage is then cleared outside the
            // lock.
            synchronized(cache) {
                cache.cachedTask = TaskResults.forResult(null)
            }
            cache.storage.clear()
            val container = task.j() as ConfigContainer?
            if (container != null) {
                val experiments = container.d
                val abTesting = target.abTesting
                // Without an ABT component the experiments are skipped. A parse or ABT failure is
                // logged and does not stop the rollout publishing below.
                if (abTesting != null) {
                    try {
                        abTesting.replaceAllExperiments(RemoteConfig.parseExperiments(experiments))
                    } catch (e: JSONException) {
                        Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e)
                    } catch (e: AbtException) {
                        Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e)
                    }
                }
                val publisher = target.rolloutsPublisher
                try {
                    // One state is built per activation and shared by every subscriber, and each
                    // subscriber gets its own SubscriberTask on the publisher's executor. If
                    // building the state throws, no subscriber is scheduled.
                    val state = publisher.stateFactory.create(container)
                    for (subscriber in publisher.subscribers) {
                        publisher.executor.execute(SubscriberTask(subscriber, 4, state))
                    }
                } catch (e: FirebaseRemoteConfigException) {
                    Log.w(
                        "FirebaseRemoteConfig",
                        "Exception publishing RolloutsState to subscribers. Continuing to listen for changes.",
                        e
                    )
                }
            } else {
                Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.")
            }
            activated = true
        } else {
            activated = false
        }
        return activated
    }

    /**
     * A null input fails at checkNotNull before any future is created. Only a result whose a is 0
     * and whose c is non-null becomes an entry; every other result goes to future.l(null).
     */
    override fun apply(input: Any?): ListenableResult<*> {
        val result = input as n_2?
        val stub = target as P0_2
        Checks.checkNotNull(result, "LibraryResult must not be null")
        val future: AbstractFuture<Any?> = f_2()
        if (result!!.a == 0) {
            val value = result.c
            if (value != null) {
                val item = value as MediaEntry
                val artworkData = item.metadata.artworkData
                // Without artwork data, the item converted with a null bitmap goes straight to
                // future.l and no bitmap load starts.
                if (artworkData == null) {
                    future.l(LegacyConversions.a(item, null))
                    return future
                }
                val bitmapFuture: ListenableResult<Bitmap> = stub.n.m.a(artworkData)
                // Two listeners link the futures: a FutureListener on the returned future that
                // holds bitmapFuture, and a G0_2 on bitmapFuture that holds the returned future
                // and the item.
                val listener = FutureListener(future, 2, bitmapFuture)
                val executor = InlineExecutor.INSTANCE
                future.addListener(listener, executor)
                bitmapFuture.addListener(G0_2(bitmapFuture, future, 0, item), executor)
                return future
            }
        }
        future.l(null)
        return future
    }
}
