/*
 * Adapts one object to many callback interfaces, so a single class can stand in wherever any of
 * them is expected: RxJava consumer, function and predicate, a media3 listener event, a Gson
 * object constructor, a swipe-to-refresh listener and others. The constructor stores an integer
 * kind and an untyped target. Each interface method casts target to the type it needs and forwards
 * the call, and only accept and apply branch further on kind. No method checks that target matches
 * the kind, so a mismatch surfaces as a ClassCastException when the callback fires. The only
 * mutable state is the Gson type, which is set by that secondary constructor.
 */
package app.callbacks5

import androidx.media3.common.MediaItem
import androidx.media3.session.MediaSession
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.common.util.ListenerSet
import com.google.common.collect.ImmutableList
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.talvotra.model.OfflineAction
import com.talvotra.FlyDatabaseManager
import app.dispatch.ActionCallback
import weldetec.services.WeldeTecCallbacks
import io.reactivex.functions.Consumer
import io.reactivex.functions.Predicate
import io.reactivex.functions.Function
import io.sentry.I1_2
import io.sentry.L1_2
import io.sentry.N1_2
import com.google.gson.InstanceCreator
import com.google.gson.internal.ObjectConstructor
import java.lang.reflect.Type
import java.util.HashMap
import my.beeline.hub.data.preferences.SelfServicePreferencesImpl
import my.beeline.hub.data.repository.velviVia.DorteDorErrorRecovery
import my.beeline.hub.data.repository.velviVia.DorteDorRepositoryImpl
import my.beeline.hub.data.repository.velviVia.telneRo.tickets.TelneRoTicketsRepositoryImpl
import my.beeline.hub.data.repository.core.order.OrderRepositoryImpl
import my.beeline.hub.data.repository.core.subscriptions.SubscriptionsRepositoryImpl
import my.beeline.selfservice.data.repository.identification.IdentificationRepositoryImpl
import my.beeline.selfservice.data.repository.numbers.NumbersRepositoryImpl
import my.beeline.selfservice.ui.buynumber.numbers.NumbersViewModel
import my.beeline.selfservice.ui.buynumber.paymentwebpage.PaymentViewModel
import my.beeline.selfservice.ui.buynumber.purchaseloader.NumberPurchaseLoaderViewModel
import my.beeline.selfservice.ui.buynumber.userdatainfo.UserDataBuyNumberViewModel
import my.beeline.selfservice.ui.buynumber.userdataregister.UserDataRegisterViewModel
import my.beeline.selfservice.ui.changesim.authorized.ordercontent.CSAOrderContentViewModel
import my.beeline.selfservice.ui.changesim.authorized.userdatainfo.CSAUserDataInfoViewModel
import my.beeline.selfservice.ui.mnp.deliverytypes.MNPDeliveryTypesFragment
import my.beeline.selfservice.ui.mnp.mnploader.MNPLoaderViewModel
import my.beeline.selfservice.ui.order.OrderStatusViewModel
import observers.ObserverRegistry

/**
 * Shared callback implementation; [kind] selects which behaviour a method performs on [target].
 */
class CallbackAdapter2(
    val kind: Int,
    val target: Any?
) : Consumer<Any>,
    Function<Any, Any>,
    ListenerSet.Event<Any>,
    ObjectConstructor<Any>,
    com.zalderio.flycommons.e_2,
    N1_2,
    Predicate<Any>,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Gson-backed instances use kind 6; the type goes to the instance creator.
     */
    constructor(gson: InstanceCreator<*>, type: Type) : this(6, gson) { this.type = type }
    /**
     * Set only by the Gson secondary constructor and read by construct; it stays null for
     * instances built any other way. Kotlin runs this initializer before that constructor's body,
     * so the assignment there is not overwritten.
     */
    private var type: Type? = null
    constructor(handler: Function2<*, *, *>) : this(1, handler as Any)

    /**
     * Branches differ in the target type they cast to; any kind not listed, including 1, treats
     * target as WeldeTecCallbacks.
     */
    override fun accept(p0: Any) {
        // Kinds 0, 3, 7, 14, 18, 21, 22, 23, 25 and 26 all treat target as a one-argument Kotlin
        // function and discard its return value.
        when (kind) {
            0 -> (target as Function1<Any?, Any?>).invoke(p0)
            3 -> (target as Function1<Any?, Any?>).invoke(p0)
            7 -> (target as Function1<Any?, Any?>).invoke(p0)
            9 -> (target as WeldeTecCallbacks).invoke(p0)
            10 -> (target as ActionCallback).invoke(p0)
            // Kinds 13 and 15 both call the DorteDorErrorRecovery target with the same argument.
            13 -> (target as DorteDorErrorRecovery).invoke(p0)
            14 -> (target as Function1<Any?, Any?>).invoke(p0)
            15 -> (target as DorteDorErrorRecovery).invoke(p0)
            18 -> (target as Function1<Any?, Any?>).invoke(p0)
            19 -> (target as MultiActionCallback).invoke(p0)
            20 -> (target as WeldeTecCallbacks).invoke(p0)
            21 -> (target as Function1<Any?, Any?>).invoke(p0)
            22 -> (target as Function1<Any?, Any?>).invoke(p0)
            23 -> (target as Function1<Any?, Any?>).invoke(p0)
            25 -> (target as Function1<Any?, Any?>).invoke(p0)
            26 -> (target as Function1<Any?, Any?>).invoke(p0)
            else -> (target as WeldeTecCallbacks).invoke(p0)
        }
    }

    /**
     * Returns the target's result for p0, forced to non-null. Kinds 12, 16, 17 and 27 call target
     * as a Kotlin function, and any other kind calls it as WeldeTecCallbacks. A null result throws
     * at the as Any cast instead of being returned.
     */
    override fun apply(p0: Any): Any {
        return when (kind) {
            16 -> (target as Function1<Any?, Any?>).invoke(p0) as Any
            17 -> (target as Function1<Any?, Any?>).invoke(p0) as Any
            12 -> (target as Function1<Any?, Any?>).invoke(p0) as Any
            27 -> (target as Function1<Any?, Any?>).invoke(p0) as Any
            else -> (target as WeldeTecCallbacks).invoke(p0) as Any
        }
    }

    /**
     * Forwards p0 to the object in field q when one is set, then picks one of three outcomes from
     * fields r and f. If r.e is set and either r.d is false or v() returns true, it calls n() and
     * stops. If r.e is set and neither condition holds, nothing more happens. If r.e is null and
     * f.a is true, it calls q(f.b, null).
     */
    override fun a(p0: L1_2) {
        val inAppMessage = target as I1_2
        val messageDismissListener = inAppMessage.q
        if (messageDismissListener != null) {
            messageDismissListener.a(p0)
        }
        val inApp = inAppMessage.f
        val orientationDetector = inAppMessage.r
        if (orientationDetector.e != null) {
            if (!orientationDetector.d || inAppMessage.v()) {
                inAppMessage.n()
                return
            }
        } else if (inApp.a) {
            inAppMessage.q(inApp.b, null)
        }
    }

    // media3's package-private SessionTask (addMediaItem): session.onAddMediaItemsOnHandler, by reflection.
    fun run(session: Any, controller: MediaSession.ControllerInfo, resultCode: Int): Any {
        // Looks the method up by name and parameter types on each call, so a media3 library
        // without onAddMediaItemsOnHandler(ControllerInfo, List) throws NoSuchMethodException
        // here. setAccessible is needed because the method is not public. Target is wrapped as a
        // one-element immutable list, and the non-null assertion throws if the call returns null.
        return Class.forName("androidx.media3.session.MediaSessionImpl")
            .getDeclaredMethod("onAddMediaItemsOnHandler", MediaSession.ControllerInfo::class.java, List::class.java)
            .apply { isAccessible = true }.invoke(session, controller, ImmutableList.of(target as MediaItem))!!
    }

    /**
     * Removes target, cast to a two-argument function, from ObserverRegistry.observers.
     */
    fun addCallback() {
        val callback = target as Function2<*, *, *>
        // Holding ObserverRegistry.lock makes the read and the reassignment one step, so another
        // update made under the same lock cannot be lost between them.
        synchronized(ObserverRegistry.lock) {
            val observers = ObserverRegistry.observers as Iterable<Any?>
            // minus builds a new list without the first occurrence only: [a, b, a] minus a gives
            // [b, a]. The registry receives the new list, and the previous collection is left as
            // it was.
            ObserverRegistry.observers = observers - callback
        }
    }

    /**
     * Deletes the stored offline action only when error is true; with false the call has no
     * effect.
     */
    override fun d(map: HashMap<*, *>, error: Boolean) {
        if (error) {
            val offlineDataManager = FlyDatabaseManager.OFFLINE_ACTION
            val offlineAction = target as OfflineAction
            offlineDataManager.deleteOfflineActionEntry(offlineAction)
        }
    }

    override fun construct(): Any {
        // Passes the type saved by the Gson constructor; if createInstance returns null, the
        // non-null assertion throws here.
        return (target as InstanceCreator<*>).createInstance(type)!!
    }

    /**
     * Each pull-to-refresh asks the fragment held as target to reload its delivery types.
     */
    override fun onRefresh() {
        (target as MNPDeliveryTypesFragment).refreshDeliveryTypes()
    }

    /**
     * getField finds only public fields, including inherited ones, and reads this one from target,
     * which must be a PlayerInfo. The value is cast to MediaMetadata and handed to the listener
     * passed as p0.
     */
    override fun invoke(p0: Any) {
        // media3's controller event: the package-private PlayerInfo's playlistMetadata, by reflection.
        (p0 as Player.Listener).onPlaylistMetadataChanged(
            Class.forName("androidx.media3.session.PlayerInfo").getField("playlistMetadata").apply { isAccessible = true }.get(target) as MediaMetadata
        )
    }

    /**
     * Accepts p0 when target returns true for it. A null or non-Boolean result throws from the
     * cast instead of counting as false.
     */
    override fun test(p0: Any): Boolean {
        return (target as (Any?) -> Any?).invoke(p0) as Boolean
    }
}
