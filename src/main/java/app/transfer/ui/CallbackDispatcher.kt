/*
 * Adapts one captured target to many unrelated callback interfaces, so one small object can serve
 * a Flutter message channel, media session and listener sets, a flip view, a futures API, a key
 * event channel and value mapping and consuming. Only transform and accept branch on kind; every
 * other override ignores kind and casts target to the one type it needs. A kind and target that do
 * not match fail only when the callback runs, with a ClassCastException.
 */
package app.transfer.ui

import addaccount.AddAccountViewModel
import analytics.PlaybackObserver
import android.util.Log
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.media3.session.PlayerWrapper
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionStub
import camera.ControlResolver
import capture.CaptureSequence
import concurrent.PendingResult
import app.phone.readContacts
import app.repository.dispatch.CategoryCallDispatcher
import emitters.Emission
import app.valuepicker.ui.SwitchedFunction
import futures.AdapterCallback
import futures.FutureResults
import game.ui.flip.MainGameFragment
import io.flutter.plugins.sharedpreferences.Messages
import java.util.ArrayList
import keyevents.KeyEventBridge
import keyevents.MapFunction
import app.callbacks2.CallbackRouter
import listeners.EventConsumer
import androidx.media3.common.util.ListenerSet
import messaging.MessageChannel
import messaging.Result2
import my.beeline.hub.data.repository.velviVia.DorteDorRepositoryImpl
import my.beeline.hub.data.repository.core.auth.AuthRepositoryImpl
import my.beeline.hub.data.repository.core.offer.OfferRepositoryImpl
import my.beeline.hub.game.ui.custom.EasyFlipView
import my.beeline.selfservice.data.repository.changesim.ChangeSimAuthorizedRepositoryImpl
import my.beeline.selfservice.data.repository.mnp.MnpRepositoryImpl
import my.beeline.selfservice.data.repository.numbers.NumbersRepositoryImpl
import my.beeline.selfservice.ui.buynumber.esim.EsimViewModel
import my.beeline.selfservice.ui.buynumber.face.FreeNPBiometryViewModel
import my.beeline.selfservice.ui.buynumber.onlinesim.NumberPurchaseOrderInfoViewModel
import my.beeline.selfservice.ui.buynumber.ordercontent.OrderContentV2ViewModel
import my.beeline.selfservice.ui.buynumber.processstatus.ProcessStatusViewModel
import my.beeline.selfservice.ui.buynumber.processstatus.ProcessStatusViewModelCallback
import my.beeline.selfservice.ui.changesim.authorized.loader.CSALoaderViewModel
import my.beeline.selfservice.ui.mnp.onlinesim.MNPOrderInfoViewModel
import my.beeline.selfservice.ui.mnp.otp.MNPOtpViewModel
import operators.ObservableFunction
import operators.ValueMapper
import org.json.JSONException
import org.json.JSONObject
import payment.transfer.PhonePaymentViewModel
import playback.PlaybackInfo
import schedulers.IoScheduler
import ui.sections.SectionListBuilder
import sharedpreferences.codec.PreferencesHolder
import verification.resolve.ResultSource
import streams.ValueHandler

/**
 * Kind and target are fixed at construction and never checked, so correctness rests on each
 * creator pairing a kind with a target of the type its branch casts to.
 */
class CallbackDispatcher(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : ObservableFunction,
    MessageChannel.Reply,
    MessageChannel.Handler,
    MediaSessionStub.ControllerPlayerTask,
    ValueMapper,
    EasyFlipView.FlipListener,
    ListenerSet.Event<Any>,
    ValueHandler,
    AdapterCallback {
    /**
     * Fixes kind at 23, which matches no case in transform or accept, and drops the Origin
     * argument; the PlaybackInfo is what invoke uses.
     */
    constructor(unused: PlaybackObserver.Origin?, playbackInfo: PlaybackInfo?) : this(23, playbackInfo)

    // kind selects which captured target handles the value.
    override fun transform(p0: Any?): Any? {
        // Kinds 0, 5, 6, 7 and 12 have their own branches; any other, e.g. 3, treats the target as
        // a CallbackRouter and casts its result to ResultSource, so a router returning another
        // type throws.
        when (kind) {
            0 -> {
                return (target as IssuerLambda).accountRepository.getFttbAccountInfo(p0 as String)
                    .runOn(IoScheduler.scheduler)
            }
            // Kinds 5, 7 and 12 share one shape: a repository's static mapWithRouter gets the
            // router and the raw value.
            5 -> return ChangeSimAuthorizedRepositoryImpl.mapWithRouter(target as CallbackRouter, p0)
            6 -> {
                val s = p0 as String
                val acce = true
                val viewModel = target as PhonePaymentViewModel
                // The searching flag and last query are set synchronously, before the request is
                // built, so they reflect this query even if the search later fails.
                viewModel.isSearching.set(acce)
                viewModel.lastQuery = s
                val api = viewModel.api
                val providerId = viewModel.providerId
                val usr = viewModel.preferences
                // Phone number and language are read from preferences on each call, so every query
                // uses their current values.
                val phon = usr.getPhoneNumber()
                val ln = usr.getAppLanguage()
                return api.search(providerId, s, phon, viewModel.paymentType, ln).runOn(IoScheduler.scheduler)
            }
            7 -> return MnpRepositoryImpl.mapWithRouter(target as CallbackRouter, p0)
            12 -> return NumbersRepositoryImpl.mapWithRouter(target as CallbackRouter, p0)
            else -> return (target as CallbackRouter).invoke(p0) as ResultSource
        }
    }

    override fun accept(p0: Any?) {
        // Kinds 9 and 10 both take a CategoryCallDispatcher but call different helpers, so they
        // are not interchangeable; any unlisted kind, such as 0 or 12, invokes the target as a
        // CallbackRouter and discards its result.
        when (kind) {
            4 -> {
                OfferRepositoryImpl.forwardToSwitchedFunction(target as SwitchedFunction, p0)
            }
            9 -> {
                DorteDorRepositoryImpl.relayToCategoryDispatcher(target as CategoryCallDispatcher, p0)
            }
            10 -> {
                DorteDorRepositoryImpl.deliverToCategoryDispatcher(target as CategoryCallDispatcher, p0)
            }
            11 -> {
                AuthRepositoryImpl.relayToSectionBuilder(target as SectionListBuilder, p0)
            }
            13 -> {
                EsimViewModel.consumeWithRouter(target as CallbackRouter, p0)
            }
            14 -> {
                FreeNPBiometryViewModel.consumeWithSwitchedFunction(target as SwitchedFunction, p0)
            }
            15 -> {
                NumberPurchaseOrderInfoViewModel.consumeWithRouter(target as CallbackRouter, p0)
            }
            16 -> {
                OrderContentV2ViewModel.consumeWithRouter(target as CallbackRouter, p0)
            }
            17 -> {
                ProcessStatusViewModel.consumeWithStatusCallback(target as ProcessStatusViewModelCallback, p0)
            }
            18 -> {
                CSALoaderViewModel.consumeWithSwitchedFunction(target as SwitchedFunction, p0)
            }
            19 -> {
                MNPOrderInfoViewModel.consumeWithRouter(target as CallbackRouter, p0)
            }
            20 -> {
                MNPOtpViewModel.consumeWithRouter(target as CallbackRouter, p0)
            }
            else -> {
                (target as CallbackRouter).invoke(p0)
            }
        }
    }

    /**
     * Expects a two-element list of key then string list; the reply is a one-element list holding
     * the boolean from commit, or the error form from Messages.wrapError.
     */
    override fun onMessage(p0: Any?, p1: Result2) {
        val target: PreferencesHolder =
            target as PreferencesHolder
        // Built empty so the add at index 0 yields exactly one element; the catch replaces the
        // whole list.
        var wrapped: MutableList<Any?> = ArrayList<Any?>()
        val input = p0 as ArrayList<Object?>
        val key = input[0] as String
        val value = input[1] as List<String>
        try {
            // The list is stored as a single string: a fixed prefix followed by the encoded list.
            wrapped.add(
                0,
                target.preferences.edit()
                    .putString(key, "VGhpcyBpcyB0aGUgcHJlZml4IGZvciBhIGxpc3Qu" + target.listEncoder.encode(value))
                    .commit()
            )
        } catch (exception: Throwable) {
            // Catching Throwable turns any failure in editing, encoding or committing into an
            // error reply rather than letting it escape the handler.
            wrapped = Messages.wrapError(exception)
        }
        // Both the success and the error path reach this single send.
        p1.send(wrapped)
    }

    /**
     * Ignores kind; the target must be a MainGameFragment.
     */
    override fun onFlip() {
        with(target as MainGameFragment) {
            // The flip work runs in the game view model's scope rather than the fragment's.
            viewModel.cardFlipped()
        }
    }

    /**
     * Passes only the player wrapper on; the controller info is not used.
     */
    override fun run(p0: PlayerWrapper, p1: MediaSession.ControllerInfo) {
        (target as EventConsumer).accept(p0)
    }

    /**
     * Reads contacts synchronously inside subscribe and emits them as one value; an exception from
     * readContacts propagates out of subscribe.
     */
    override fun subscribe(p0: Emission.Emitter) {
        p0.emit(
            (target as AddAccountViewModel).contentResolver.readContacts()
        )
    }

    /**
     * Enabled steps get a future whose completer is handed to a ControlResolver built from the
     * owner's control unit; disabled steps get the empty immediate result instead.
     */
    override fun apply(p0: Any?): PendingResult {
        val binPro = target as CaptureSequence.Step
        if (binPro.enabled) {
            return CallbackToFutureAdapter.getFuture(ControlResolver(binPro.owner.controlUnit))
        }
        return FutureResults.Immediate.empty
    }

    override fun reply(p0: Any?) {
        // Defaults to false, so a null message or a JSON object without a boolean handled field
        // reports the key event as unhandled.
        var handled = false
        if (p0 != null) {
            try {
                handled = (p0 as JSONObject).getBoolean("handled")
            } catch (e: JSONException) {
                Log.e("KeyEventChannel", "Unable to unpack JSON message: " + e)
            }
        }
        ((target as MapFunction).responseHandler as KeyEventBridge.PendingEvent.ResponseHandler).onResponse(handled)
    }

    /**
     * ListenerSet calls this once per listener, handing each observer the captured PlaybackInfo.
     */
    override fun invoke(p0: Any) {
        val observer = p0 as PlaybackObserver
        val playbackInfo = target as PlaybackInfo
        observer.onPlaybackInfo(playbackInfo)
        // The state is read but not used.
        val state = playbackInfo.state
    }
}
