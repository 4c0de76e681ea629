/*
 * Implements many single-method callback interfaces in one class, so one type can stand in for
 * listeners from Play services tasks, CameraX, Smack XMPP, Flutter messaging, color conversion and
 * several stream-style APIs. Most overrides ignore kind and cast target to the single type they
 * need. Only apply and accept branch on kind, routing to a static helper or to an invoke on the
 * target. checkIdentified shows how instances are chained: it wraps the emitter in
 * FragmentActionCallback, ConsumerAdapter, DispatchingFunction and DispatchHandler, then
 * subscribes the pair as success and error consumers.
 */
package app.data.holder

import app.callbacks.DispatchingFunction
import app.callbacks.FragmentActionCallback
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.impl.ImageReaderProxy
import androidx.concurrent.futures.CallbackToFutureAdapter
import app.news.ui.SwitchLambda
import app.valuepicker.ui.ConsumerAdapter
import callbacks.ValueCallback
import camerainterop.CaptureOptionsControl
import capture.CaptureFailure
import capture.CaptureImageCallback
import colorspace.DoubleTransform
import colorspace.RgbSpace
import com.google.android.gms.tasks.Task
import eventlisteners.ListenerGroup
import handlers.DispatchHandler
import app.registry.KoinHelper
import app.selfservice.flow.IdentificationUseCase
import io.flutter.plugins.sharedpreferences.SharedPreferencesAsyncApi
import io.flutter.plugins.sharedpreferences.SharedPreferencesPigeonOptions
import messaging.MessageChannel
import messaging.MessageReply
import my.beeline.hub.data.repository.velviVia.DorteDorRepositoryImpl
import my.beeline.hub.data.repository.velviVia.telneRo.tickets.TelneRoTicketsRepositoryImpl
import my.beeline.hub.data.repository.core.account.AccountRepositoryImpl
import my.beeline.hub.data.repository.core.offer.OfferRepositoryImpl
import my.beeline.selfservice.data.repository.numbers.NumbersRepoErrorCallback
import my.beeline.selfservice.data.repository.numbers.NumbersRepositoryImpl
import my.beeline.selfservice.ui.buynumber.valvono.NumberPurchaseValvoNoViewModel
import my.beeline.selfservice.ui.buynumber.numbers.NumbersViewModel
import my.beeline.selfservice.ui.buynumber.onlinesim.NumberPurchaseOrderInfoViewModel
import my.beeline.selfservice.ui.buynumber.priceplan.ready.VelveRiaV2ViewModel
import my.beeline.selfservice.ui.buynumber.userdataregister.UserDataRegisterViewModel
import my.beeline.selfservice.ui.changesim.authorized.loader.CSALoaderViewModel
import my.beeline.selfservice.ui.changesim.old.otp.OTPViewModel
import org.jivesoftware.smack.AbstractXMPPConnection
import org.jivesoftware.smack.NonzaCallback
import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.packet.Nonza
import org.jivesoftware.smack.sasl.packet.SaslNonza
import org.jivesoftware.smack.tcp.XMPPTCPConnection
import org.jivesoftware.smack.util.Supplier
import org.jivesoftware.smackx.ox.OpenPgpManager
import org.jivesoftware.smackx.ox.element.PublicKeysListElement
import org.jivesoftware.smackx.pep.PepEventListener
import org.jxmpp.jid.EntityBareJid
import playback.Flags
import playback.PlaybackPlayer
import relays.ResultRelay
import runnables.CompleterRunnable
import rxcore.IssuerLambda
import verification.resolve.ResultSource
import rxcreate.CreatedSingle
import rxfunctions.BinaryMessageHandler
import rxfunctions.CancelHandler
import rxfunctions.ObservableFunction
import rxobservers.ConsumerPairObserver
import taskhandlers.TaskResultHandler
import tasklisteners.SuccessListener
import tasklisteners.TaskListener

// Each kind is a separate callback that shares this class.
class CallbackAdapter(
    val kind: Int,
    val target: Any,
) : TaskListener, CallbackToFutureAdapter.Resolver<Any?>, SuccessListener,
    ImageReaderProxy.OnImageAvailableListener, BinaryMessageHandler, DoubleTransform, MessageChannel.Handler,
    ObservableFunction, CancelHandler, IssuerLambda, NonzaCallback.NonzaListener<Nonza>, Supplier<Any?>,
    PepEventListener<ExtensionElement>, ListenerGroup.IterationCallback {
    /**
     * Wraps the raw flags in PlaybackPlayer.EventFlags before handing them on; the listener comes
     * from the argument, not from target.
     */
    override fun onResult(listener: Any?, flags: Flags) {
        val eventListener = listener as PlaybackPlayer.StateListener
        val result = PlaybackPlayer.EventFlags(flags)
        eventListener.onEvents(result)
    }

    /**
     * Only SASL success nonzas are expected; any other nonza fails the cast before the connection
     * is touched.
     */
    override fun accept(nonza: Nonza) {
        AbstractXMPPConnection.j(
            target as AbstractXMPPConnection, (nonza as SaslNonza.Success)
        )
    }

    override fun apply(value: Any?): Any? {
        // Kinds 14 and 15 go to helpers, and 22 calls target as a plain one-argument function.
        // Every other kind treats target as a SwitchLambda whose result must be a ResultSource, or
        // the cast throws.
        return when (kind) {
            14 -> NumbersRepositoryImpl.handleOperationResponse(
                target as NumbersRepoErrorCallback,
                value
            )

            15 -> NumberPurchaseValvoNoViewModel.invokeMapper(
                target as ValueCallback, value
            )

            22 -> (target as (Any?) -> Any?).invoke(value)

            else -> (target as SwitchLambda).invoke(value) as ResultSource
        }
    }

    override fun checkIdentified(source: CreatedSingle.ResultEmitter) {
        val useCase = target as IdentificationUseCase
        // Checks identification for the phone number stored in preferences; the same emitter is
        // captured in both the success chain and the error chain built below.
        val identifiedSource =
            useCase.identificationRepository.isIdentified(useCase.preferences.phoneNumber)
        val onSuccess = FragmentActionCallback(23, source)
        val successConsumer = ConsumerAdapter(19, onSuccess)
        val onError = DispatchingFunction(23, source)
        val onErrorConsumer = DispatchHandler(22, onError)
        // The success consumer and the error consumer are paired in one observer, so each outcome
        // reaches the emitter through its own two-step wrapper.
        identifiedSource.subscribe(ConsumerPairObserver(successConsumer, onErrorConsumer))
    }

    /**
     * A non-null image always goes to onImage. A null image, or an IllegalStateException from the
     * reader, becomes a CaptureFailure carrying the current request's code. Either failure is
     * dropped silently when there is no current request.
     */
    override fun onImageAvailable(imageReader: ImageReaderProxy) {
        val continuation = target as CaptureImageCallback
        try {
            val image = imageReader.acquireLatestImage()
            if (image != null) {
                continuation.onImage(image)
            } else {
                val metadata = continuation.currentRequest
                if (metadata != null) {
                    val code = metadata.code
                    val exception = ImageCaptureException(
                        "Failed to acquire latest image", null
                    )
                    val error = CaptureFailure(code, exception)
                    continuation.onFailure(error)
                }
            }
        } catch (iae: IllegalStateException) {
            // Here the caught exception becomes the cause, unlike the null-image path, whose
            // exception has none.
            val metadata = continuation.currentRequest
            if (metadata != null) {
                val exception = ImageCaptureException(
                    "Failed to acquire latest image", iae
                )
                val error = CaptureFailure(metadata.code, exception)
                continuation.onFailure(error)
            }
        }
    }

    override fun onSharedPreferencesCall(message: Any?, result: MessageReply) {
        val api = target as SharedPreferencesAsyncApi
        // The message must be a three-element list: preference name, Boolean value, options. A
        // shorter list or a different type throws before any reply is sent.
        val args: List<Any?> = message as List<Any?>
        val prefName = args[0] as String
        val value = args[1] as Boolean
        val options = args[2] as SharedPreferencesPigeonOptions
        var wrapped: List<Any?>
        // Success replies with a one-element list holding null. Any Throwable from setBool is
        // turned into an error list, so a failing write still gets exactly one reply.
        try {
            api.setBool(prefName, value, options)
            wrapped = listOf(null)
        } catch (exception: Throwable) {
            wrapped = KoinHelper.wrapError(exception)
        }
        result.reply(wrapped)
    }

    override fun get(): Any? {
        return XMPPTCPConnection.o(target as XMPPTCPConnection)
    }

    /**
     * The work is queued on the control's executor rather than run here. The returned string
     * serves only as the future's debug label under the Resolver contract.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val control = target as CaptureOptionsControl
        val task = CompleterRunnable(control, 1, completer)
        control.executor.execute(task)
        return "addCaptureRequestOptions"
    }

    /**
     * Inputs are clamped to the color space's range before the transfer function runs; with min
     * 0.0 and max 1.0, an input of 1.3 is transformed as 1.0 and -0.2 as 0.0. coerceIn throws if
     * min exceeds max.
     */
    override fun transform(value: Double): Double {
        val colorSpace = target as RgbSpace
        val clamped = value.coerceIn(colorSpace.min, colorSpace.max)
        return colorSpace.transferFunction.transform(clamped)
    }

    override fun onComplete(task: Task<*>) {
        (target as TaskResultHandler).handle(task)
    }

    /**
     * Only PublicKeysListElement events are expected; any other element type fails the cast.
     */
    override fun onPepEvent(from: EntityBareJid, event: ExtensionElement, node: String, message: Message) {
        OpenPgpManager.b(
            target as OpenPgpManager, from, (event as PublicKeysListElement),
            node, message
        )
    }

    override fun onSuccess(value: Any?) {
        (target as ValueCallback).invoke(value)
    }

    /**
     * Takes no input, so each call reports OTP send success to the target view model.
     */
    override fun run() {
        OTPViewModel.onSendOtpSuccess(target as OTPViewModel)
    }

    /**
     * Kind 4 invokes a ValueCallback directly, and the other listed kinds pass value to static
     * helpers with target cast to the type each helper expects. Any unlisted kind, including the
     * kinds apply handles, invokes target as a SwitchLambda.
     */
    override fun accept(value: Any?) {
        when (kind) {
            4 -> (target as ValueCallback).invoke(value)

            8 -> TelneRoTicketsRepositoryImpl.acceptRequestWinError(
                target as ResultRelay, value
            )

            9 -> OfferRepositoryImpl.accept(
                target as SwitchLambda, value
            )

            11 -> DorteDorRepositoryImpl.getPdfReceiptRelay2(
                target as ResultRelay, value
            )

            12 -> DorteDorRepositoryImpl.getTransportTicketRetryRelay3(
                target as SwitchLambda, value
            )

            13 -> AccountRepositoryImpl.relayNotificationPageCompletion(
                target as ResultRelay, value
            )

            16 -> NumbersViewModel.invokeSearchStartConsumer(
                target as ValueCallback, value
            )

            17 -> NumberPurchaseOrderInfoViewModel.invokeDeliveryStatusCleanupConsumer(
                target as ValueCallback, value
            )

            18 -> VelveRiaV2ViewModel.dispatchTariffListLoading(
                target as ValueCallback, value
            )

            19 -> UserDataRegisterViewModel.invokeStartSmartSimProcessErrorCallback(
                target as ValueCallback, value
            )

            20 -> CSALoaderViewModel.invokeRetryLoading(
                target as ValueCallback, value
            )

            else -> (target as SwitchLambda).invoke(value)
        }
    }
}
