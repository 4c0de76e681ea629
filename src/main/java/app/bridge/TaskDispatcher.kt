/*
 * Implements twelve callback interfaces in one class, so a single object can serve as the callback
 * for many different call sites. Each entry point casts the captured target to the type it needs.
 * Only accept, the first apply and onMessage branch on kind; every other method ignores kind and
 * casts target directly. The caller must therefore pair the target with the interface method that
 * will actually be invoked. A mismatched target fails at the cast rather than being skipped.
 */
package app.bridge

import app.imageloading.ActionHandler
import android.location.LocationManager
import android.media.session.MediaController
import android.media.session.MediaSession
import android.os.RemoteException
import androidx.media3.session.B0_2
import androidx.media3.session.D1_2
import androidx.media3.session.SessionToken
import androidx.media3.session.j1_2
import androidx.media3.session.s0_2
import callbacks.NumbersCallback
import color.ColorMath
import color.ColorModel
import color.DoubleOperator
import com.google.android.gms.tasks.Task
import concurrent.FutureResult
import config.RemoteConfig
import config.StoresContinuation
import app.callbacks2.CaseDispatchFunction
import events.Resources2
import app.di.modules.ViewEventHandler
import functions.BinaryMessageHandler
import functions.ObservableFunction
import futures.AsyncTransform
import app.registry.KoinHelper
import holders.ResultHolder
import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
import io.appmetrica.analytics.location.impl.r_2
import io.flutter.plugins.pathprovider.Messages
import java.lang.reflect.Type
import java.util.concurrent.ExecutionException
import loading.LoadCallback
import media.Listeners
import media.MediaLog
import messaging.MessageChannel
import messaging.Result2
import my.beeline.hub.data.repository.velviVia.DorteDorRepositoryImpl
import my.beeline.hub.data.repository.velviVia.telneRo.tickets.TelneRoTicketsRepositoryImpl
import my.beeline.hub.data.repository.core.dashboard.DashboardRepositoryImpl
import my.beeline.hub.data.repository.core.offer.OfferRepositoryImpl
import my.beeline.hub.data.repository.core.subscriptions.SubscriptionsRepositoryImpl
import my.beeline.selfservice.data.repository.changesim.ChangeSimAuthorizedRepositoryImpl
import my.beeline.selfservice.data.repository.mnp.MnpRepositoryImpl
import my.beeline.selfservice.data.repository.numbers.NumbersRepositoryImpl
import my.beeline.selfservice.ui.buynumber.valvono.NumberPurchaseValvoNoViewModel
import my.beeline.selfservice.ui.buynumber.face.NumberPurchaseFacePhotoViewModel
import my.beeline.selfservice.ui.buynumber.numbers.NumbersViewModel
import my.beeline.selfservice.ui.buynumber.onlinesim.NumberPurchaseOrderInfoViewModel
import my.beeline.selfservice.ui.buynumber.priceplan.ready.VelveRiaV2ViewModel
import my.beeline.selfservice.ui.buynumber.userdataregister.UserDataRegisterViewModel
import my.beeline.selfservice.ui.changesim.authorized.loader.CSALoaderViewModel
import my.beeline.selfservice.ui.changesim.authorized.ordercontent.CSAOrderContentViewModel
import app.callbacks5.PaymentCallback
import paystatus.StatusCallback
import player.PlayerApi
import prefs.PreferencesApi
import prefs.PreferencesOptions
import app.core.callback.ResultCallback
import sync.Guard
import tasks.SuccessStep
import tasks.TaskUtils
import syritro.orders.details.MiddleNameLambda

/**
 * Shared callback adapter: [kind] selects which callback body runs and
 * [target] is the value captured for it.
 */
class TaskDispatcher(val kind: Int, val target: Any?) :
	FunctionWithThrowable<Any?, Any?>,
	Guard.Section<Any?>,
	AsyncTransform<Any?, Any?>,
	DoubleOperator,
	MessageChannel.Handler2<Any?>,
	BinaryMessageHandler<Any?>,
	Listeners.Event<Any?>,
	B0_2.a_2,
	D1_2.f_2,
	com.google.gson.internal.h_2<Any?>,
	ObservableFunction<Any?, Any?>,
	SuccessStep<Any?, Any?> {

	/**
	 * Stores the first argument as target under kind 10 and drops type; kind 10 has no explicit
	 * branch, so accept, apply and onMessage would take their else branches, while f() reads this
	 * target.
	 */
	constructor(b: com.google.gson.f_2, type: Type) : this(10, b)

	// Applies the connection state to the controller once; a repeated call releases it
	override fun a(controller: s0_2) {
		// The null check on controller.z is the once-only guard: the first branch assigns it from
		// state.c, so a later call takes the logging path at the end.
		val state = target as androidx.media3.session.h_2
		if (controller.z == null) {
			controller.z = state.c
			controller.o = state.d
			controller.t = state.e
			controller.u = state.f
			controller.v = state.g
			// Order matters here: w is derived from u and v just assigned, r from q, p, t and w,
			// and s from r, so moving a line above its inputs would compute from stale values.
			controller.w = s0_2.f(controller.u, controller.v)
			val commands = controller.w
			controller.p = state.k
			val firstCollection = controller.p
			controller.q = state.l
			val secondCollection = controller.q
			val commandSet = controller.t
			val extras = state.i
			controller.r = s0_2.d1(secondCollection, firstCollection, commandSet, commands, extras)
			controller.s = s0_2.c1(controller.r, controller.p, extras, controller.t, controller.w)
			// Only buttons whose command exists and has a equal to 0 are added, keyed by
			// command.b; with three buttons where only the second qualifies, one entry is added.
			val buttonsBuilder = com.google.common.collect.i_2.a_2<Any?, Any?>(4)
			var index = 0
			while (true) {
				val buttons = state.n
				if (index >= buttons.d) {
					break
				}
				val button = buttons.get(index) as androidx.media3.session.b_2
				val command = button.a
				if (command != null && command.a == 0) {
					buttonsBuilder.c(command.b, button)
				}
				index++
			}
			buttonsBuilder.a(true)
			controller.n = state.j
			val sessionToken = controller.e
			val stateToken = state.m
			// Prefers state.m and falls back to a token from the session token only when state.m
			// is null; if both are null no MediaController is created.
			val token: MediaSession.Token? = if (stateToken == null) sessionToken.a.t() else stateToken
			if (token != null) {
				val context = controller.d
				controller.A = MediaController(context, token)
			}
			// If linking fails, the method ends through O0().P0() and returns, leaving
			// controller.k and controller.F unset although the fields above were already assigned.
			try {
				state.c.asBinder().linkToDeath(controller.g, 0)
			} catch (e: RemoteException) {
				controller.O0().P0()
				return
			}
			val uid = sessionToken.a.n()
			val name = sessionToken.a.m()
			val primary = state.a
			val secondary = state.b
			val binder = state.c
			val tokenExtras = state.h
			// Combines the uid and name of the existing token with state values and the token
			// chosen above, which may be null.
			controller.k = SessionToken(uid, SessionToken.TYPE_SESSION, primary, secondary, name, binder, tokenExtras, token)
			controller.F = extras
			// N0 is reached only when every step succeeded; both failure paths end in P0 instead.
			controller.O0().N0()
			return
		}
		// Reached on any call after the first; it logs under tag MCImplBase and then takes the
		// same P0 path as a link failure.
		MediaLog.log(
			"MCImplBase",
			"Cannot be notified about the connection result many times. Probably a bug or malicious app."
		)
		controller.O0().P0()
	}

	/**
	 * Routes o to a static handler chosen by kind, passing target cast to that handler's callback
	 * type; any unlisted kind, including 10, goes to CSAOrderContentViewModel.
	 */
	override fun accept(o: Any?) {
		when (kind) {
			6 -> TelneRoTicketsRepositoryImpl.handleTicketsResult(target as ResultCallback, o)
			11 -> OfferRepositoryImpl.handleOffersResult(target as ResultCallback, o)
			13 -> SubscriptionsRepositoryImpl.handleSubscriptionsResult(target as LoadCallback, o)
			17 -> DorteDorRepositoryImpl.handleRequestResult(target as ResultCallback, o)
			18 -> DorteDorRepositoryImpl.handlePaymentResult(target as PaymentCallback, o)
			19 -> DorteDorRepositoryImpl.handleStatusResult(target as StatusCallback, o)
			20 -> DashboardRepositoryImpl.handleDashboardResult(target as ResultCallback, o)
			22 -> NumberPurchaseValvoNoViewModel.handleScanResult(target as LoadCallback, o)
			23 -> NumberPurchaseFacePhotoViewModel.handlePhotoResult(target as ActionHandler, o)
			25 -> NumberPurchaseOrderInfoViewModel.handleOrderInfoResult(target as CaseDispatchFunction, o)
			26 -> VelveRiaV2ViewModel.handleVelveRiaResult(target as CaseDispatchFunction, o)
			27 -> UserDataRegisterViewModel.handleRegisterResult(target as CaseDispatchFunction, o)
			28 -> CSALoaderViewModel.handleLoaderResult(target as CaseDispatchFunction, o)
			else -> CSAOrderContentViewModel.handleOrderContentResult(target as CaseDispatchFunction, o)
		}
	}

	/**
	 * Maps o through a function chosen by kind; kind 1 casts o to a nullable LocationManager, and
	 * unlisted kinds reach NumbersViewModel.mapNumbersResult.
	 */
	override fun apply(o: Any?): Any? {
		return when (kind) {
			1 -> r_2.b(target as r_2, o as LocationManager?)
			12 -> ChangeSimAuthorizedRepositoryImpl.mapChangeSimResponse(target as ViewEventHandler, o)
			15 -> MnpRepositoryImpl.mapMnpResponse(target as Resources2, o)
			21 -> NumbersRepositoryImpl.mapNumbersResponse(target as CaseDispatchFunction, o)
			else -> NumbersViewModel.mapNumbersResult(target as NumbersCallback, o)
		}
	}

	/**
	 * Kind 5 expects message to be a list with the key at index 0 and the options at index 1; any
	 * other kind answers with a cache directory path.
	 */
	override fun onMessage(message: Any?, result: Result2) {
		when (kind) {
			5 -> {
				val api = target as PreferencesApi
				val list = message as List<Any?>
				val key = list[0] as String
				val options = list[1] as PreferencesOptions
				// Any throwable from read is caught and turned into the reply by
				// KoinHelper.wrapError, so result.reply runs exactly once either way.
				val response: List<Any?> = try {
					listOf(api.read(key, options))
				} catch (e1: Throwable) {
					KoinHelper.wrapError(e1)
				}
				result.reply(response)
				return
			}
			else -> {
				val plugin = target as io.flutter.plugins.pathprovider.a_2
				var list: ArrayList<Any?> = ArrayList()
				try {
					list.add(0, plugin.a.cacheDir.path)
				} catch (e1: Throwable) {
					// A failure replaces the list with the one built by Messages.a, so a reply is
					// still sent.
					list = Messages.a(e1)
				}
				result.reply(list)
				return
			}
		}
	}

	/**
	 * Forwards item to g.i on the D1_2 target with true as the second argument.
	 */
	override fun e(item: j1_2.d_2) {
		(target as D1_2).g.i(item, true)
	}

	// Schedules every stored context with attempt number 1
	override fun execute(): Any? {
		// An empty store schedules nothing; the return value is always null.
		val initializer = target as MiddleNameLambda
		for (context in initializer.store.loadAll()) {
			initializer.scheduler.schedule(context, 1)
		}
		return null
	}

	/**
	 * Delegates to a() on the target, which is the instance passed to the secondary constructor.
	 */
	override fun f(): Any? {
		return (target as com.google.gson.f_2).a()
	}

	/**
	 * Reads w from the target when invoked rather than when this object was built, so the listener
	 * gets whatever value was last assigned.
	 */
	override fun invoke(o: Any?) {
		(o as PlayerApi.Listener).onCommandsChanged((target as s0_2).w)
	}

	override fun transform(d1: Double): Double {
		val table = ColorMath.table
		// Applies the target color model's transfer function to d1.
		return ColorMath.applyTransfer(target as ColorModel, d1)
	}

	override fun then(o: Any?): Task<*> {
		o as Void?
		val config = target as RemoteConfig
		// Starts loads of both stores, then chains StoresContinuation onto the whenAll task
		// through h with config.executor; the continuation also receives both individual tasks so
		// it can read each one.
		val task: Task<com.google.firebase.remoteconfig.internal.b_2> = config.primaryStore.load()
		val task1: Task<com.google.firebase.remoteconfig.internal.b_2> = config.secondaryStore.load()
		val task2: Task<*> = TaskUtils.whenAll(task, task1)
		val continuation = StoresContinuation(config, task, task1)
		return task2.h(config.executor, continuation)
	}

	@Throws(InterruptedException::class, ExecutionException::class)
	override fun apply(o: Any?): FutureResult<*> {
		o as ResultHolder
		// Blocks on the target future's get, which may throw the declared exceptions, then turns
		// the held result back into a future; o is only cast and otherwise unused.
		return ((target as FutureResult<*>).get() as ResultHolder).toFuture()
	}
}
